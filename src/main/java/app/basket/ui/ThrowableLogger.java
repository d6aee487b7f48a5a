/*
 * Error consumer, shared as INSTANCE, that logs the received Throwable through Timber.
 */
package app.basket.ui;

public final class ThrowableLogger implements io.reactivex.functions.Consumer {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
