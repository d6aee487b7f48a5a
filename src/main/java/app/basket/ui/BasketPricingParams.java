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

    /**
     * Emits the basket total with the shipping rate and tax for the country, as TotalCost rows.
     */
    public final io.reactivex.Observable<TotalCost> checkoutTotalStream(String countryCode) {
        return this.basketService.totalCost().flatMap(new CheckoutTotalMapper(this, countryCode), ShippingTotalCombiner.INSTANCE);
    }
}
