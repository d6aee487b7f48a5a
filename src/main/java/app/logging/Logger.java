package app.logging;

import timber.log.Timber;

/**
 * The app's log calls, passed on to Timber and so to every planted tree.
 */
public final class Logger {

    /**
     * Every planted tree as one, for callers that log through a tree.
     */
    public static final Timber.Tree tree = Timber.asTree();

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message) {
        Timber.i(message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void error(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }
}
