package app.util.rx;

import c0.d.k;

import e0.w.c.x_2;

/**
 * Builds the retry decision from the error stream using a counter shared by all errors.
 */
public final class RetryDelayMapper implements c0.d.v.g {
    public final int delayMillis;
    public final int maxRetries;
    public final x_2 retryCounter;

    @Override
    public Object a(Object o) {
        k observable = (k) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "thObservable");
        // Passes maxRetries before delayMillis, matching RetryDelayFunction's constructor order.
        return observable.o(new RetryDelayFunction(this.retryCounter, this.maxRetries, this.delayMillis));
    }

    /**
     * The first int is the retry limit and the second is the delay in milliseconds.
     */
    public RetryDelayMapper(x_2 counter, int i, int i2) {
        this.retryCounter = counter;
        this.maxRetries = i;
        this.delayMillis = i2;
    }
}
