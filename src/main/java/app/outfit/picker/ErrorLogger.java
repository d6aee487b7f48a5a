package app.outfit.picker;

import io.reactivex.functions.Consumer;

/**
 * Shared through INSTANCE and keeps no state.
 * Stateless, so the single INSTANCE serves every subscription's error path.
 */
public final class ErrorLogger implements Consumer<Object> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    /**
     * The argument is cast to Throwable, and anything else throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        timber.log.Timber.e((Throwable) obj);
    }
}
