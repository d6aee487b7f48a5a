/*
 * Rx error consumer that logs the received Throwable at error level through Timber, shared through
 * one stateless INSTANCE.
 */
package app.basket.ui;

import io.reactivex.functions.Consumer;

public final class CartErrorLogger implements Consumer {
    public static final CartErrorLogger INSTANCE = new CartErrorLogger();

    @Override
    public void accept(Object obj) {
        timber.log.Timber.e((Throwable) obj);
    }
}
