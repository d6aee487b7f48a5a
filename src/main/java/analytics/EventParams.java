package analytics;

import android.os.Bundle;

/**
 * The parameters sent with an analytics event.
 */
public final class EventParams {
    public final Bundle bundle;

    private EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * An event with no parameters.
     */
    public static EventParams empty() {
        return new EventParams(new Bundle());
    }
}
