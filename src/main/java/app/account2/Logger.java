package app.account2;

public final class Logger {
    public static void logError(String str) {
        // The exception only carries the message. Its stack trace points at this method and its
        // caller.
        l0.a.a.a(new RuntimeException(str));
    }
}
