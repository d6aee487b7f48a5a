/*
 * Zero-argument Kotlin callback that calls finish on the held auction bid activity and returns
 * Unit; AuctionBidSuccessConsumer hands it to its success alert.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.AuctionBidActivity;

public final class AuctionBidFinisher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AuctionBidActivity activity;

    public AuctionBidFinisher(AuctionBidActivity auctionBidActivity) {
        super(0);
        this.activity = auctionBidActivity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
