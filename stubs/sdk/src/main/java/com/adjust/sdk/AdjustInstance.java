// Local stand-in of the Adjust attribution SDK (com.adjust.sdk), not the SDK: it records nothing and sends nothing.
package com.adjust.sdk;

/** The tracker behind {@link Adjust}: enabled once started, and then drops every call. */
public class AdjustInstance {
    private volatile boolean started;

    public void onCreate(AdjustConfig config) {
        started = config != null;
    }

    /** True once {@link #onCreate} has been given a config. */
    public boolean isEnabled() {
        return started;
    }

    public void onResume() {
        // Nothing is measured here, so a session has nothing to resume.
    }

    public void onPause() {
        // Nothing is measured here, so a session has nothing to pause.
    }

    public void trackEvent(AdjustEvent event) {
        // Events are dropped: nothing is recorded and nothing is sent.
    }
}
