/*
 * Applies the usual threading pair: subscription work runs on RxJava's io scheduler, and
 * downstream observers receive items on the Android main thread.
 */
package app.util.rx;

import io.reactivex.Observable;

public final class IoMainSchedulers {
    public static final <T> Observable<T> applyIoObserveMain(Observable<T> observable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "<this>");
        // observeOn only moves operators chained after it, so callers should add UI-bound steps
        // after this call.
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // The name the checkout screen uses.
    public static final <T> Observable<T> apply(Observable<T> observable) {
        return applyIoObserveMain(observable);
    }
}
