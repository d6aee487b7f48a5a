/*
 * Shared single instance that logs any stream error with its stack trace through Timber at error
 * level.
 */
package app.brands;

import timber.log.Timber;

public final class ErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable t) {
        Timber.e((Throwable) t);
    }
}
