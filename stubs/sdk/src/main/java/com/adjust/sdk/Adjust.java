// Local stand-in of the Adjust attribution SDK (com.adjust.sdk), not the SDK: it records nothing and sends nothing.
package com.adjust.sdk;

/** Static entry points; each one forwards to the default instance. */
public final class Adjust {
    private static final AdjustInstance DEFAULT = new AdjustInstance();

    private Adjust() {
    }

    public static AdjustInstance getDefaultInstance() {
        return DEFAULT;
    }

    public static void onCreate(AdjustConfig config) {
        DEFAULT.onCreate(config);
    }

    public static void onResume() {
        DEFAULT.onResume();
    }

    public static void onPause() {
        DEFAULT.onPause();
    }

    public static void trackEvent(AdjustEvent event) {
        DEFAULT.trackEvent(event);
    }
}
