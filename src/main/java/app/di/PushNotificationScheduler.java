/*
 * Schedules the new-user push notifications listed in a freshly fetched info config. loadConfig
 * attaches it with doOnNext only when no cache file exists. For each config it hands the config to
 * the lazily created AlarmScheduler, builds one broadcast PendingIntent per notification whose
 * delivery condition is "newUser", and sets a one-shot alarm for each at the current time plus
 * that notification's delay.
 */
package app.di;

import android.app.PendingIntent;
import android.content.Intent;

import com.lebs.android.R;
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver;
import com.dorravex.model.config.AutomaticPushNotification;
import com.dorravex.model.config.InfoConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationScheduler implements Consumer {
    public final InfoConfigRepository owner;

    public PushNotificationScheduler(InfoConfigRepository infoConfigRepository) {
        owner = infoConfigRepository;
    }

    @Override
    public void accept(Object o) {
        InfoConfig config = (InfoConfig) o;
        // dagger.Lazy creates the scheduler on the first get() and returns that same instance
        // afterwards. The scheduler also keeps this config in its infoConfig field.
        AlarmScheduler firstStartupService = owner.firstStartupServiceLazy.get();
        Intrinsics.checkNotNullExpressionValue(config, "it");
        Intrinsics.checkNotNullParameter(config, "infoConfig");
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        firstStartupService.infoConfig = config;

        // every "newUser" notification gets an alarm, fired after its configured delay in seconds
        Iterable<AutomaticPushNotification> notifications = config.automaticPushNotifications;
        List<Pair<Integer, PendingIntent>> alarms = null;
        if (notifications != null) {
            ArrayList<AutomaticPushNotification> newUserNotifications = new ArrayList<>();
            for (AutomaticPushNotification notification : notifications) {
                if (Intrinsics.areEqual(notification.pushDeliveryCondition, "newUser")) {
                    newUserNotifications.add(notification);
                }
            }
            ArrayList<Pair<Integer, PendingIntent>> pendingAlarms = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newUserNotifications, 10));
            int index = 0;
            for (AutomaticPushNotification notification : newUserNotifications) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String appName = firstStartupService.context.getString(R.string.app_name);
                String message = notification.pushContent;
                String channelId = firstStartupService.getAppConstants().getAppName();
                // Title, body and channel id come from resources, the notification and the app
                // constants. The remaining arguments are the same for every alarm.
                Intent intent = ScheduledPushNotificationBroadcastReceiver.createIntent(firstStartupService.context, appName, message, channelId, 987234, null, null);
                // Request codes 300, 301 and so on keep each PendingIntent distinct. Intents that
                // differ only in their extras would otherwise match, and FLAG_UPDATE_CURRENT would
                // overwrite one with the next.
                PendingIntent broadcast = PendingIntent.getBroadcast(firstStartupService.context, index + 300, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                pendingAlarms.add(new Pair<>(Integer.valueOf(notification.pushDeliveryDelay), broadcast));
                index = nextIndex;
            }
            alarms = pendingAlarms;
        }
        // A null notification list leaves alarms null, which is treated as empty, so nothing is
        // scheduled.
        for (Pair<Integer, PendingIntent> alarm : alarms == null ? Collections.<Pair<Integer, PendingIntent>>emptyList() : alarms) {
            // The delay is in seconds and is multiplied as a long, so a large delay cannot
            // overflow int: a delay of 86400 sets the alarm 86,400,000 ms from now.
            long triggerAtMillis = System.currentTimeMillis() + alarm.getFirst().intValue() * 1000L;
            // Type 0 is AlarmManager.RTC_WAKEUP, meaning wall-clock time that wakes the device;
            // set() lets the system defer delivery.
            firstStartupService.alarmManager.set(0, triggerAtMillis, alarm.getSecond());
        }
    }
}
