package app.ui.modules;

import io.reactivex.functions.Consumer;

/**
 * Shared error consumer. Passing it to subscribe keeps stream errors from raising
 * OnErrorNotImplementedException.
 */
public final class ThrowableLogger implements Consumer<Throwable> {
    public static final ThrowableLogger instance = new ThrowableLogger();

    @Override
    public void accept(Throwable throwable) {
        l0.a.a.a(throwable);
    }
}
