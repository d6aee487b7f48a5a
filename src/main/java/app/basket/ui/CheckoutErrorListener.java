/*
 * Error consumer for a basket checkout request. It shows the generic checkout error alert on the
 * BasketFragment, hides its loading indicator and logs the Throwable through Timber.
 */
package app.basket.ui;

import app.layout.toolbar.AlertDialogsKt;
import com.lebs.android.R;

public final class CheckoutErrorListener implements io.reactivex.functions.Consumer {
    public final BasketFragment checkoutFragment;

    public CheckoutErrorListener(BasketFragment checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes that only Throwables reach this consumer, as an Rx error handler.
        Throwable t = (Throwable) o;
        BasketFragment checkoutFragment = this.checkoutFragment;
        AlertDialogsKt.showFragmentAlert(checkoutFragment, R.string.checkout_error_title, R.string.checkout_error_occurred);
        checkoutFragment.hideCheckoutLoading();
        timber.log.Timber.e(t);
    }
}
