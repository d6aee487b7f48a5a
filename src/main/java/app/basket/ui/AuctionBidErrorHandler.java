/*
 * Handles a stream error for an auction bid by logging the Throwable with Timber and then calling
 * resetBidButtons on the activity.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.AuctionBidActivity;

public final class AuctionBidErrorHandler implements io.reactivex.functions.Consumer {
    public final AuctionBidActivity activity;

    public AuctionBidErrorHandler(AuctionBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        timber.log.Timber.e((Throwable) value);
        AuctionBidActivity activity = this.activity;
        activity.resetBidButtons();
    }
}
