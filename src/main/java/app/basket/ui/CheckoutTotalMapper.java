/*
 * Turns a basket total into a shipping-rate-and-tax request. It serves as the flatMap function in
 * BasketPricingParams.checkoutTotalStream, whose combiner later pairs the response with the same
 * total.
 */
package app.basket.ui;

import app.shopify.ShopifyApiClient;

import java.math.BigDecimal;

import io.reactivex.functions.Function;

public final class CheckoutTotalMapper implements Function {
    public final BasketPricingParams pricing;
    public final String countryCode;

    @Override
    public Object apply(Object obj) {
        BigDecimal bigDecimal = (BigDecimal) obj;
        ShopifyApiClient shopifyApiClient = pricing.totalsCalculator;
        ShopifyApiClient.VennService service = shopifyApiClient.service;
        // The app and store ids are read from their providers on every emission, not cached.
        String appId = shopifyApiClient.appIdProvider.get();
        String storeId = shopifyApiClient.storeIdProvider.get();
        // The total is sent in its BigDecimal text form, so 24.50 keeps its scale.
        String total = bigDecimal.toString();
        return service.getShippingRateTax(appId, storeId, countryCode, total);
    }

    public CheckoutTotalMapper(BasketPricingParams basketPricingParams, String str) {
        this.pricing = basketPricingParams;
        this.countryCode = str;
    }
}
