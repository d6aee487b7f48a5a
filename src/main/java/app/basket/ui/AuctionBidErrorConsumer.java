package app.basket.ui;

import com.dorravex.android.ui.basket.AuctionBidActivity;

public final class AuctionBidErrorConsumer implements c0.d.v.e {
    public final AuctionBidActivity activity;

    public AuctionBidErrorConsumer(AuctionBidActivity auctionBidActivity) {
        this.activity = auctionBidActivity;
    }

    @Override
    public void a(Object obj) {
        // The error is only logged. The bid screen stays open and the bid buttons are reset.
        l0.a.a.a((Throwable) obj);
        this.activity.resetBidButtons();
    }
}
