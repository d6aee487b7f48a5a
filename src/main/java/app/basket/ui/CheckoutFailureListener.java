/*
 * Error consumer for CheckoutActivityV2. It logs the Throwable through Timber, then clears the
 * activity's loading state.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.CheckoutActivityV2;

public final class CheckoutFailureListener implements io.reactivex.functions.Consumer {

    public final CheckoutActivityV2 activity;

    public CheckoutFailureListener(CheckoutActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
        CheckoutActivityV2 activity = this.activity;
        activity.clearLoadingState();
    }
}
