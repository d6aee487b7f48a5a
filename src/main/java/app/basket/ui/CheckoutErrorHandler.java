/*
 * Handles a failed checkout request by first showing the activity's checkout error, then logging
 * the throwable through Timber.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.CheckoutActivity;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class CheckoutErrorHandler implements Consumer<Throwable> {
    public final CheckoutActivity activity;

    public CheckoutErrorHandler(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void accept(Throwable th) {
        this.activity.showCheckoutError();
        Timber.e(th);
    }
}
