package app.basket.ui;

import com.dorravex.android.ui.basket.AuctionBidActivity;

/**
 * Invoking this finishes the bid activity. It is passed to the alert in AuctionBidSuccessNotifier.
 */
public final class AuctionBidCloseAction extends e0.w.c.j implements e0.w.b.a {
    public final AuctionBidActivity activity;

    public AuctionBidCloseAction(AuctionBidActivity auctionBidActivity) {
        super(0);
        this.activity = auctionBidActivity;
    }

    @Override
    public Object C() {
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
