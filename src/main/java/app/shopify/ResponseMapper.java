/*
 * Maps an AuctionBidCount to its count field, using one shared stateless instance, for use as an
 * RxJava mapping function.
 */
package app.shopify;

import io.reactivex.functions.Function;

import com.dorravex.android.network.AuctionBidCount;

public final class ResponseMapper implements Function {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public Object apply(Object obj) {
        AuctionBidCount auctionBidCount = (AuctionBidCount) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(auctionBidCount, "it");
        return auctionBidCount.count;
    }
}
