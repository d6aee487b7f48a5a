/*
 * Stateless Rx consumer that logs each received Throwable at error level via Timber, exposed as
 * INSTANCE.
 */
package app.basket.ui;

import io.reactivex.functions.Consumer;

public final class CheckoutErrorLogger implements Consumer {
    public static final CheckoutErrorLogger INSTANCE = new CheckoutErrorLogger();

    @Override
    public void accept(Object obj) {
        timber.log.Timber.e((Throwable) obj);
    }
}
