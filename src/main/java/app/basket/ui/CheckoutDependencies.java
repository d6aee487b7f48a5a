package app.basket.ui;

import app.shopify.ShopifyApiClient;
import app.shop.settings.AppConfig;
import app.settings.CurrencySelectedService;

/**
 * Holds the collaborators for CheckoutSummaryFunction: CheckoutManager's set without shared
 * preferences, with vennConfig stored as config.
 */
public final class CheckoutDependencies {
    public final AppConfig config;
    public final BasketSummary basketService;
    public final ShopifyApiClient apiClient;
    public final CurrencySelectedService priceFormatter;

    public CheckoutDependencies(AppConfig vennConfig, BasketSummary basketService, ShopifyApiClient apiClient, CurrencySelectedService priceFormatter) {
        this.config = vennConfig;
        this.basketService = basketService;
        this.apiClient = apiClient;
        this.priceFormatter = priceFormatter;
    }
}
