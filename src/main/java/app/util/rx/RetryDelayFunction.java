package app.util.rx;

import c0.d.k;
import c0.d.p;
import c0.d.w.e.c.j0_2;

import e0.w.c.x_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Decides per error whether to wait and retry or give up.
 */
public final class RetryDelayFunction implements c0.d.v.g {
    public final int delayMillis;
    public final int maxRetries;
    public final x_2 retryCounter;

    // Waits before the next attempt while attempts remain, otherwise re-emits the error.
    @Override
    public Object a(Object o) {
        Throwable throwable = (Throwable) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        k<Long> result;
        // The counter is incremented before the check and never reset here, so with maxRetries 3
        // the first two errors wait and the third is re-emitted; maxRetries of 1 or less never
        // waits.
        if (++this.retryCounter.m < this.maxRetries) {
            long delay = this.delayMillis;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            p scheduler = io.reactivex.schedulers.Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // A negative delay is clamped to zero.
            result = new j0_2(Math.max(delay, 0L), unit, scheduler);
        } else {
            c0.d.w.b.a.g errorSupplier = new c0.d.w.b.a.g<>(throwable);
            result = new c0.d.w.e.c.k<>(errorSupplier);
        }
        return result;
    }

    public RetryDelayFunction(x_2 counter, int i, int i2) {
        this.retryCounter = counter;
        this.maxRetries = i;
        this.delayMillis = i2;
    }
}
