package app.settings;

import io.reactivex.Scheduler;

/**
 * Separates scheduler choice from callers; AppSchedulerProvider supplies the app's pair.
 */
public interface SchedulerProvider {
    Scheduler getIoScheduler();

    Scheduler getMainScheduler();

    // The name the product list uses for the IO scheduler.
    default Scheduler background() {
        return getIoScheduler();
    }
}
