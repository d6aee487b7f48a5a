/*
 * Maps the Observable of errors it is given into a stream of per-error decisions. It flat-maps
 * each error through a RetryDelayFunction that shares this mapper's counter.
 */
package app.util.rx;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

public final class RetryDelayMapper implements io.reactivex.functions.Function<Object, Object> {
    public final int delayMillis;
    public final int maxRetries;
    public final Ref.IntRef retryCounter;

    @Override
    public Object apply(Object o) {
        Observable observable = (Observable) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "thObservable");
        // Each apply builds a new RetryDelayFunction but passes it the same IntRef, so counts
        // carry over if apply is called again.
        return observable.flatMap(new RetryDelayFunction(this.retryCounter, this.maxRetries, this.delayMillis));
    }

    public RetryDelayMapper(Ref.IntRef counter, int i, int i2) {
        this.retryCounter = counter;
        this.maxRetries = i;
        this.delayMillis = i2;
    }
}
