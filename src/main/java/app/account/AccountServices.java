/*
 * Bundles the API client, the shared store and the product repository into one immutable holder;
 * ProductFetcher reads its apiEndpoint to request bid counts.
 */
package app.account;

import app.product.ProductRepository2;
import app.shopify.ShopifyApiClient;
import app.storage.ShopifyStore;

import kotlin.jvm.internal.Intrinsics;

public final class AccountServices {
  public final ShopifyApiClient apiEndpoint;
  public final ShopifyStore shopifySharedPreferences;
  public final ProductRepository2 productsService;

  public AccountServices(
      ShopifyApiClient apiEndpoint,
      ShopifyStore shopifySharedPreferences,
      ProductRepository2 productsService) {
    // Each argument is null-checked first, so construction fails with an exception naming the
    // parameter instead of leaving a null field.
    Intrinsics.checkNotNullParameter(apiEndpoint, "apiEndpoint");
    Intrinsics.checkNotNullParameter(shopifySharedPreferences, "shopifySharedPreferences");
    Intrinsics.checkNotNullParameter(productsService, "productsService");
    this.apiEndpoint = apiEndpoint;
    this.shopifySharedPreferences = shopifySharedPreferences;
    this.productsService = productsService;
  }
}
