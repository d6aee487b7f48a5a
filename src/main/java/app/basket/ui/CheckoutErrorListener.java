package app.basket.ui;

import app.layout.toolbar.AlertDialogsKt;
import com.lebs.android.R;

/**
 * Error path of checkout creation: shows the generic checkout alert, ends the loading state, then
 * logs the throwable.
 */
public final class CheckoutErrorListener implements c0.d.v.e {
    public final BasketFragment checkoutFragment;

    public CheckoutErrorListener(BasketFragment checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
    }

    @Override
    public void a(Object o) {
        Throwable t = (Throwable) o;
        BasketFragment checkoutFragment = this.checkoutFragment;
        AlertDialogsKt.showFragmentAlert(checkoutFragment, R.string.checkout_error_title, R.string.checkout_error_occurred);
        checkoutFragment.hideCheckoutLoading();
        l0.a.a.a(t);
    }
}
