package app.ui.modules;

import c0.d.v.Consumer;

/**
 * Shared error handler for subscriptions; it casts to Throwable, so only Throwables may be passed.
 */
public final class ErrorLogger implements Consumer {

    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public void accept(Object error) {
        l0.a.a.a((Throwable) error);
    }
};
