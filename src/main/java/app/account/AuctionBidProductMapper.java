package app.account;

import com.dorravex.android.ui.account.AuctionBidWithProduct;
import com.dorravex.model.AuctionBid;
import com.dorravex.model.Product;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Pairs every auction bid with the first product whose id matches the bid's product id (or null).
public final class AuctionBidProductMapper
    implements BiFunction<List<AuctionBid>, List<Product>, List<AuctionBidWithProduct>> {
  public static final AuctionBidProductMapper INSTANCE = new AuctionBidProductMapper();

  @Override
  public List<AuctionBidWithProduct> apply(List<AuctionBid> auctionBids, List<Product> products) {
    // Sized to the number of bids; a collection with no known size falls back to a capacity of 10.
    List<AuctionBidWithProduct> result =
        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(auctionBids, 10));
    for (AuctionBid bid : auctionBids) {
      Product product = null;
      // First matching product wins and later duplicates are ignored; no match leaves the product
      // null.
      for (Product candidate : products) {
        if (Intrinsics.areEqual(candidate.id, bid.productId)) {
          product = candidate;
          break;
        }
      }
      // mask 4: the third constructor argument takes its default value
      result.add(new AuctionBidWithProduct(bid, product, false));
    }
    // One entry per bid in bid order; no bids gives an empty list.
    return result;
  }
}
