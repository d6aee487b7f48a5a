/*
 * Maps each incoming Long to a fresh request for the auction bid count of one product id, taking
 * the first response or error and converting it with the shared response mapper.
 */
package app.account;

import androidx.annotation.NonNull;

import com.dorravex.model.Product;

import app.shopify.ResponseMapper;
import app.shopify.ShopifyApiClient;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFetcher implements Function<Long, Single<Integer>> {
  public final AccountServices services;
  public final String productId;

  @Override
  public Single<Integer> apply(@NonNull Long it) {
    // The incoming value only triggers the call and must be non-null; its number is never read.
    Intrinsics.checkNotNullParameter(it, "it");
    ShopifyApiClient endpoint = services.apiEndpoint;
    Single<Integer> map =
        endpoint.api
            .getAuctionBidCount(endpoint.appIdProvider.get(), endpoint.localeProvider.get(), productId).firstOrError()
            .map(ResponseMapper.INSTANCE);
    return map;
  }

  public ProductFetcher(AccountServices services, String productId) {
    this.services = services;
    this.productId = productId;
  }
}
