package app.util.rx;

import c0.d.k;

public final class IoMainSchedulers {
    public static final <T> k<T> applyIoObserveMain(k<T> observable) {
        z.f.x0.f0.d.g.k(observable, "<this>");
        // Uses the same two schedulers that AppSchedulerProvider returns.
        return observable.C(c0.d.a0.a.b).v(c0.d.s.b.a.a());
    }
}
