/*
 * Immutable holder that carries a single API client reference.
 */
package app.account;

import app.shopify.ShopifyApiClient;

public final class EndpointHolder {
  public final ShopifyApiClient apiEndpoint;

  public EndpointHolder(ShopifyApiClient apiEndpoint) {
    this.apiEndpoint = apiEndpoint;
  }
}
