package app.logging;

import timber.log.Timber;

/**
 * Reports a problem that needs no crash: an error log, which the crash-reporting tree records as
 * a non-fatal.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String message) {
        Timber.e(message);
    }
}
