package app.account;

import android.view.View;
import android.widget.TextView;

import com.lebs.android.R;
import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.AuctionBidWithProduct;
import com.dorravex.model.AuctionBid;

import io.reactivex.functions.Consumer;

/**
 * Shows the outbid label on a bid row when the product's current bid is not the bid that row
 * displays.
 */
public final class OutBidConsumer implements Consumer<AuctionBid> {
    public final AuctionBidWithProduct auctionBid;
    public final AuctionBidRowView bidRowView;

    public OutBidConsumer(AuctionBidWithProduct auctionBidWithProduct, AuctionBidRowView auctionBidRowView) {
        this.auctionBid = auctionBidWithProduct;
        this.bidRowView = auctionBidRowView;
    }

    @Override
    public final void accept(AuctionBid latestBid) {
        // Ids are compared null-safely; a matching id changes nothing, so the label keeps the
        // hidden state set during binding.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(latestBid.id, this.auctionBid.auctionBid.id)) {
            View textView = (TextView) this.bidRowView.findViewById(R.id.outBidTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "outBidTextView");
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
        }
    }
}
