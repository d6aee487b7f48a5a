package app.basket.ui;

import app.shopify.ShopifyApiClient;

/**
 * Groups the basket summary with the API client. CheckoutTotalMapper reads the client's service
 * and id providers from here.
 */
public final class BasketPricingParams {
    public final BasketSummary basketService;
    public final ShopifyApiClient totalsCalculator;

    public BasketPricingParams(BasketSummary basketService, ShopifyApiClient shopifyApiClient) {
        this.basketService = basketService;
        this.totalsCalculator = shopifyApiClient;
    }
}
