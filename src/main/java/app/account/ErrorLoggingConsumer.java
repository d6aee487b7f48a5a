/*
 * Logs any throwable at error level through Timber; the one shared instance serves as a log-only
 * error handler.
 */
package app.account;

import io.reactivex.functions.Consumer;

public final class ErrorLoggingConsumer implements Consumer<Throwable> {
    public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.e(th);
    }
}
