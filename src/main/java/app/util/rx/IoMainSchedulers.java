package app.util.rx;

import c0.d.k;

public final class IoMainSchedulers {
    public static final <T> k<T> applyIoObserveMain(k<T> observable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "<this>");
        // Uses the same two schedulers that AppSchedulerProvider returns.
        return observable.C(io.reactivex.schedulers.Schedulers.io()).v(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
