package app.settings;

import c0.d.p;

/**
 * Separates scheduler choice from callers; AppSchedulerProvider supplies the app's pair.
 */
public interface SchedulerProvider {
    p getIoScheduler();

    p getMainScheduler();
}
