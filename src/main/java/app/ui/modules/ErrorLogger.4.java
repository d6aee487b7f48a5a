package app.ui.modules;

import io.reactivex.functions.Consumer;

/**
 * Shared error consumer that passes every throwable to l0.a.a.a.
 */
public final class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable it) {
        l0.a.a.a(it);
    }
}
