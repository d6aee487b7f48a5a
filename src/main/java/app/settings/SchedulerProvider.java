package app.settings;

import io.reactivex.Scheduler;

/**
 * Separates scheduler choice from callers; AppSchedulerProvider supplies the app's pair.
 */
public interface SchedulerProvider {
    Scheduler getIoScheduler();

    Scheduler getMainScheduler();
}
