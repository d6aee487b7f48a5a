/*
 * Stateless shared consumer that logs any throwable it receives at error level through Timber.
 */
package app.basket.ui;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable th) {
        Timber.e(th);
    }
}
