/*
 * Opens the product page for the auction bid bound to a row when that row is tapped.
 */
package app.account;

import android.view.View;

import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.AuctionBidWithProduct;

import app.ui.ProductActionListener;

public final class AuctionBidClickListener implements View.OnClickListener {
    public final AuctionBidRowView bidRowView;

    public AuctionBidClickListener(AuctionBidRowView auctionBidRowView) {
        this.bidRowView = auctionBidRowView;
    }

    @Override
    public final void onClick(View view) {
        AuctionBidWithProduct auctionBid = this.bidRowView.getAuctionBid();
        // Taps that arrive before a bid is bound do nothing; otherwise the bid's product id is
        // sent to the row's router.
        if (auctionBid != null) {
            ProductActionListener.Defaults.onItemSelected(this.bidRowView.getRouter(), auctionBid.auctionBid.productId, false, 2, null);
        }
    }
}
