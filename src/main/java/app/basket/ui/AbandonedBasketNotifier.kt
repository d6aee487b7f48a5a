/*
 * Builds broadcast PendingIntents for abandoned-basket push reminders and cancels them through
 * AlarmManager. One intent comes from the single config message. The others come from each
 * automatic push entry whose delivery condition is "abandonedBasket", each paired with its delay.
 * Cancelling rebuilds the intents with the same request codes so that AlarmManager can match and
 * drop the alarms already set, after first clearing the stored last order id.
 */
package app.basket.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import app.di.ResourceStrings
import timber.log.Timber as Logger
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences
import com.lebs.android.R
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver

class AbandonedBasketNotifier(
	private val context: Context,
	private val appConstants: ResourceStrings,
	@JvmField val vennConfig: VennConfig,
	@JvmField val vennSharedPreferences: VennSharedPreferences,
) {

	/**
	 * Resolved once at construction; shared by both cancel paths.
	 */
	@JvmField val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

	/**
	 * Remove all abandoned cart notifications.
	 */
	fun cancelAbandonedBasketNotifications() {
		// Clear the last order id before cancelling the scheduled intents.
		vennSharedPreferences.lastOrderId = null
		// Cancel the v1 push notification.
		vennConfig.info.abandonedBasketPushNotification?.let {
			Logger.i("Cancelling abandoned cart push notification")
			alarmManager.cancel(buildPendingIntent())
		}
		// Runs independently of the v1 block, so both kinds are cancelled when both are
		// configured.
		vennConfig.info.automaticPushNotifications?.let {
			Logger.i("Cancelling all v2 abandoned cart push notifications")
			// Only the PendingIntent is needed here; the delay in the first slot is ignored.
			buildV2PendingIntents().forEach { pendingIntent ->
				alarmManager.cancel(pendingIntent.second)
			}
		}
	}

	fun buildPendingIntent(): PendingIntent {
		val title: String = context.getString(R.string.app_name)
		// A missing message yields empty content rather than null.
		val content: String = vennConfig.info.abandonedBasketPushNotification ?: ""
		val deepLink = "deeplink://basket"
		val analyticsEvent = "opened_abandoned_basket_push_notification"
		val pushIntent = ScheduledPushNotificationBroadcastReceiver.createIntent(
			context,
			title,
			content,
			appConstants.appName,
			987234,
			deepLink,
			analyticsEvent
		)
		// Request code 100 keeps this intent apart from the v2 ones, which start at 200.
		return PendingIntent.getBroadcast(context, 100, pushIntent, PendingIntent.FLAG_CANCEL_CURRENT)
	}

	fun buildV2PendingIntents(): List<Pair<Int, PendingIntent>> {
		return vennConfig.info.automaticPushNotifications?.filter { it.pushDeliveryCondition == "abandonedBasket" }?.mapIndexed { index, automaticPushNotification ->
			val title: String = context.getString(R.string.app_name)
			val content: String = automaticPushNotification.pushContent
			val deepLink = "deeplink://basket"
			val analyticsEvent = "opened_abandoned_basket_push_notification"
			val pushIntent = ScheduledPushNotificationBroadcastReceiver.createIntent(
				context,
				title,
				content,
				appConstants.appName,
				987234,
				deepLink,
				analyticsEvent
			)
			// Indexes count only entries left after the filter, so the second matching entry gets
			// request code 201. A changed config list between scheduling and cancelling shifts
			// these codes.
			automaticPushNotification.pushDeliveryDelay to PendingIntent.getBroadcast(context, index + 200, pushIntent, PendingIntent.FLAG_CANCEL_CURRENT)
		} ?: emptyList()
	}
}
