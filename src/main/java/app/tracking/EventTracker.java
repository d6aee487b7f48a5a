package app.tracking;

import analytics.EventParams;
import timber.log.Timber;

/**
 * Logs an analytics event from code that holds no analytics instance: the event goes to the
 * attribution tracker, which maps the event names it knows onto its own tokens.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public final void logEvent(String name, EventParams params) {
        Timber.d("Event: " + name);
        AdjustEvents.trackEvent(name, params.bundle);
    }
}
