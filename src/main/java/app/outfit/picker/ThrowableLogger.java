/*
 * A stateless shared error handler that logs each received Throwable through Timber at error
 * level.
 */
package app.outfit.picker;

public final class ThrowableLogger implements io.reactivex.functions.Consumer {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public void accept(Object obj) {
        timber.log.Timber.e((Throwable) obj);
    }
}
