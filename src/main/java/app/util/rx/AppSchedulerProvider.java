package app.util.rx;

import c0.d.p;

import app.settings.SchedulerProvider;

/**
 * Supplies the app's working and main-thread schedulers through SchedulerProvider.
 */
public final class AppSchedulerProvider implements SchedulerProvider {
    @Override // app.settings.SchedulerProvider
    public p getIoScheduler() {
        p io = io.reactivex.schedulers.Schedulers.io();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(io, "io()");
        return io;
    }

    @Override // app.settings.SchedulerProvider
    public p getMainScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
