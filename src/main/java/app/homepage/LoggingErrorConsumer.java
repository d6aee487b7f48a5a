/*
 * Stateless error handler that only logs the Throwable it receives, so its single shared instance
 * can serve any stream.
 */
package app.homepage;

public final class LoggingErrorConsumer implements io.reactivex.functions.Consumer {
    public static final LoggingErrorConsumer instance = new LoggingErrorConsumer();

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
