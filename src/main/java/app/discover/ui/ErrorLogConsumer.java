package app.discover.ui;

import io.reactivex.functions.Consumer;

/**
 * Stateless singleton that hands each received Throwable to l0.a.a.a. Non-Throwable input throws
 * ClassCastException.
 */
public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE;

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable)obj;
        l0.a.a.a(throwable);
    }

    static {
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer();
        INSTANCE = errorLogConsumer;
    }
}
