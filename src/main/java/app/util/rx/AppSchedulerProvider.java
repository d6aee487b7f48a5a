package app.util.rx;

import c0.d.p;

import app.settings.SchedulerProvider;

/**
 * Supplies the app's working and main-thread schedulers through SchedulerProvider.
 */
public final class AppSchedulerProvider implements SchedulerProvider {
    @Override // app.settings.SchedulerProvider
    public p getIoScheduler() {
        p io = c0.d.a0.a.b;
        z.f.x0.f0.d.g.j(io, "io()");
        return io;
    }

    @Override // app.settings.SchedulerProvider
    public p getMainScheduler() {
        return c0.d.s.b.a.a();
    }
}
