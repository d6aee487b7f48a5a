/*
 * Logs a message as an error through Timber, wrapped in a RuntimeException.
 */
package app.account2;

public final class Logger {
    public static void logError(String str) {
        timber.log.Timber.e(new RuntimeException(str));
    }
}
