package app.ui.modules;

import io.reactivex.functions.Consumer;

/**
 * Stateless error consumer shared through INSTANCE; the argument is cast to Throwable.
 */
public final class ThrowableLogger implements Consumer {
        public static final ThrowableLogger INSTANCE = new ThrowableLogger();

        @Override
        public void accept(Object e) {
            l0.a.a.a((Throwable) e);
        }

}
