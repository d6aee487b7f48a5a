// Local stand-in of Firebase Crashlytics (com.google.firebase.crashlytics), not the SDK: every call is dropped; nothing is recorded or sent.
package com.google.firebase.crashlytics;

/** Crash reporter whose calls all do nothing. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        // dropped
    }

    public void setCustomKey(String key, String value) {
        // dropped
    }

    public void setUserId(String identifier) {
        // dropped
    }

    public void recordException(Throwable throwable) {
        // dropped
    }
}
