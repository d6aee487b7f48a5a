/*
 * Recomputes the time left until a fixed end instant and writes it into the countdown view's digit
 * fields as two-digit numbers. Each call reads the clock, so the result does not depend on the
 * tick value. It splits the remaining duration into days, hours, minutes and seconds in a
 * LinkedHashMap. It then looks up each unit's text view in the view's unitViews map, which
 * CountdownView fills during setup.
 */
package app.ui.modules;

import android.widget.TextView;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownTickObserver implements Consumer<Long> {
    public final CountdownView countdownView;
    public final ZonedDateTime endTime;

    public CountdownTickObserver(ZonedDateTime zonedDateTime, CountdownView countdownView2) {
        this.endTime = zonedDateTime;
        this.countdownView = countdownView2;
    }

    @Override
    public void accept(Long tick) {
        Duration between = Duration.between(ZonedDateTime.now(), this.endTime);
        Intrinsics.checkNotNullExpressionValue(between, "between(ZonedDateTime.now(), endTime)");
        Intrinsics.checkNotNullParameter(between, "$this$formatToTimeUnits");
        // toDays truncates, so 1 day 23 hours gives 1.
        long days = between.toDays();
        // Remaining time split into days, hours, minutes and seconds; all zero once the end has passed
        Map<TimeUnit, Long> units = new LinkedHashMap<>();
        if (between.isNegative()) {
            units.put(TimeUnit.DAYS, 0L);
            units.put(TimeUnit.HOURS, 0L);
            units.put(TimeUnit.MINUTES, 0L);
            units.put(TimeUnit.SECONDS, 0L);
        } else {
            // Each larger unit is subtracted before the next one is read, so every smaller value
            // stays below one whole unit. For example, 26h 5m 7.8s gives days 1, hours 2, minutes
            // 5 and seconds 7. getSeconds drops the fraction of a second.
            if (days > 0) {
                between = between.minusDays(days);
                Intrinsics.checkNotNullExpressionValue(between, "duration.minusDays(days)");
            }
            units.put(TimeUnit.DAYS, Long.valueOf(days));
            long hours = between.toHours();
            if (hours > 0) {
                between = between.minusHours(hours);
                Intrinsics.checkNotNullExpressionValue(between, "duration.minusHours(hours)");
            }
            units.put(TimeUnit.HOURS, Long.valueOf(hours));
            long minutes = between.toMinutes();
            if (minutes > 0) {
                between = between.minusMinutes(minutes);
                Intrinsics.checkNotNullExpressionValue(between, "duration.minusMinutes(minutes)");
            }
            units.put(TimeUnit.MINUTES, Long.valueOf(minutes));
            // A duration of exactly zero is not negative and still ends up as all zeros through
            // this path.
            long seconds = between.getSeconds();
            if (seconds > 0) {
                between = between.minusSeconds(seconds);
                Intrinsics.checkNotNullExpressionValue(between, "duration.minusSeconds(seconds)");
            }
            units.put(TimeUnit.SECONDS, Long.valueOf(seconds));
        }
        CountdownView countdownView2 = this.countdownView;
        for (TimeUnit timeUnit : units.keySet()) {
            // A unit with no registered view is skipped, so this is harmless before setup has
            // added the units.
            TextView textView = countdownView2.unitViews.get(timeUnit);
            if (textView != null) {
                Object value = units.get(timeUnit);
                // %02d pads to at least two digits: 5 shows as 05, while 123 days shows as 123.
                String format = String.format("%02d", Arrays.copyOf(new Object[]{value}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
            }
        }
    }
}
