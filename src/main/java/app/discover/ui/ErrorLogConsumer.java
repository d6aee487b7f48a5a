package app.discover.ui;

import io.reactivex.functions.Consumer;

/**
 * Stateless singleton that hands each received Throwable to Timber.e. Non-Throwable input throws
 * ClassCastException.
 */
public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE;

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable)obj;
        timber.log.Timber.e(throwable);
    }

    static {
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer();
        INSTANCE = errorLogConsumer;
    }
}
