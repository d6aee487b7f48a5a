/*
 * RxJava error handler for a bid request that logs the received Throwable through Timber, then
 * calls resetBidButtons on the held activity.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.AuctionBidActivity;

public final class AuctionBidErrorConsumer implements io.reactivex.functions.Consumer {
    public final AuctionBidActivity activity;

    public AuctionBidErrorConsumer(AuctionBidActivity auctionBidActivity) {
        this.activity = auctionBidActivity;
    }

    @Override
    public void accept(Object obj) {
        timber.log.Timber.e((Throwable) obj);
        this.activity.resetBidButtons();
    }
}
