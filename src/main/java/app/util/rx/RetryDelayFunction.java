/*
 * Decides, for each error in a retry stream, whether another attempt follows. Each call increments
 * a counter held in an IntRef that comes from RetryDelayMapper. While the count stays below
 * maxRetries, it returns a timer of delayMillis on the computation scheduler, and the timer's
 * emission lets the retry proceed. Otherwise it returns the error, which ends the stream with that
 * failure.
 */
package app.util.rx;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Ref;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RetryDelayFunction implements io.reactivex.functions.Function<Object, Object> {
    public final int delayMillis;
    public final int maxRetries;
    public final Ref.IntRef retryCounter;

    // Waits before the next attempt while attempts remain, otherwise re-emits the error.
    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        Observable<Long> result;
        // The counter is incremented before the check. Starting from 0 with maxRetries 3, the
        // first and second errors each get a delay and the third error is passed on, which gives
        // at most two retries and three attempts in total.
        if (++this.retryCounter.element < this.maxRetries) {
            long delay = this.delayMillis;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // A negative delay is clamped to zero.
            result = Observable.timer(Math.max(delay, 0L), unit, scheduler);
        } else {
            result = Observable.error(throwable);
        }
        return result;
    }

    public RetryDelayFunction(Ref.IntRef counter, int i, int i2) {
        this.retryCounter = counter;
        this.maxRetries = i;
        this.delayMillis = i2;
    }
}
