package app.ui.modules;

import io.reactivex.functions.Consumer;

/**
 * Shared error handler for subscriptions; it casts to Throwable, so only Throwables may be passed.
 * One shared stateless instance. The argument is cast to Throwable, so any other object throws
 * ClassCastException.
 * Shared error consumer that passes every throwable to Timber.
 */
public final class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger instance = new ErrorLogger();

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable it) {
    // A stateless shared instance. Every value it receives must be a Throwable.
        timber.log.Timber.e(it);
    }
};
