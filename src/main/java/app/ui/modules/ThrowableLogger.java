package app.ui.modules;

import io.reactivex.functions.Consumer;

/**
 * Stateless error consumer shared through INSTANCE; the argument is cast to Throwable.
 * Shared error consumer. Passing it to subscribe keeps stream errors from raising
 * OnErrorNotImplementedException.
 */
public final class ThrowableLogger implements Consumer<Throwable> {
        public static final ThrowableLogger INSTANCE = new ThrowableLogger();
    public static final ThrowableLogger instance = new ThrowableLogger();

    @Override
    public void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }

}
