package app.basket.ui;

import com.dorravex.android.ui.basket.AuctionBidActivity;

public final class AuctionBidErrorHandler implements c0.d.v.e {
    public final AuctionBidActivity activity;

    public AuctionBidErrorHandler(AuctionBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        // The value must be a Throwable. After it is passed on, the activity's bid buttons are
        // reset.
        l0.a.a.a((Throwable) value);
        AuctionBidActivity activity = this.activity;
        activity.resetBidButtons();
    }
}
