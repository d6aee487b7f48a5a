package app.shopify;

import c0.d.v.g;

import com.dorravex.android.network.AuctionBidCount;

public final class ResponseMapper implements g {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public Object a(Object obj) {
        // The input must be an AuctionBidCount or the cast throws ClassCastException.
        AuctionBidCount auctionBidCount = (AuctionBidCount) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(auctionBidCount, "it");
        return auctionBidCount.count;
    }
}
