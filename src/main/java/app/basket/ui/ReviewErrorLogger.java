/*
 * Stateless shared consumer used for checkout completion polling errors; it only logs the
 * throwable through Timber.
 */
package app.basket.ui;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ReviewErrorLogger implements Consumer<Throwable> {
    public static final ReviewErrorLogger INSTANCE = new ReviewErrorLogger();

    @Override
    public void accept(Throwable th) {
        Timber.e(th);
    }
}
