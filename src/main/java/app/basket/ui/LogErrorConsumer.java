/*
 * Logs a stream error with Timber.e; a value that is not a Throwable throws ClassCastException.
 */
package app.basket.ui;

public final class LogErrorConsumer implements io.reactivex.functions.Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public void accept(Object value) {
        timber.log.Timber.e((Throwable) value);
    }
}
