/*
 * RxJava success handler for a bid that ignores the emitted value and shows a success alert on the
 * activity, passing an AuctionBidCloseAction as the alert's callback so the activity is finished
 * through it.
 */
package app.basket.ui;

import app.layout.toolbar.AlertDialogsKt;
import com.lebs.android.R;
import com.dorravex.android.ui.basket.AuctionBidActivity;

public final class AuctionBidSuccessNotifier implements io.reactivex.functions.Consumer {
    public final AuctionBidActivity activity;

    public AuctionBidSuccessNotifier(AuctionBidActivity auctionBidActivity) {
        this.activity = auctionBidActivity;
    }

    @Override
    public void accept(Object obj) {
        AlertDialogsKt.showAlert(this.activity, R.string.success, R.string.auction_bid_success, new AuctionBidCloseAction(this.activity));
    }
}
