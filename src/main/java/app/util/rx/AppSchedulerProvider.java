/*
 * Supplies the app's schedulers. IO work goes to RxJava's shared io pool, and main-thread work
 * goes to Android's main looper through RxAndroid.
 */
package app.util.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import app.settings.SchedulerProvider;

public final class AppSchedulerProvider implements SchedulerProvider {
    @Override // app.settings.SchedulerProvider
    public Scheduler getIoScheduler() {
        // Schedulers.io() returns RxJava's shared instance, so every caller gets the same pool.
        Scheduler io = Schedulers.io();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(io, "io()");
        return io;
    }

    @Override // app.settings.SchedulerProvider
    public Scheduler getMainScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
