/*
 * Holds the config, basket service, API client and price formatter needed to price a basket
 * against an address. load wraps them in a CheckoutSummaryFunction to request the checkout
 * summary.
 */
package app.basket.ui;

import com.dorravex.android.network.CheckoutSummaryResponse;
import com.dorravex.android.ui.basket.ProductBasketItem;
import com.dorravex.model.Address;

import java.util.List;

import app.shopify.ShopifyApiClient;
import app.settings.AppConfig;
import app.settings.CurrencySelectedService;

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

    /**
     * Requests the checkout summary (shipping rates, tax and totals) for these basket products
     * sent to this address.
     */
    public final io.reactivex.Observable<CheckoutSummaryResponse> load(List<ProductBasketItem> products, Address shippingAddress) {
        // apply runs at once on the caller's list, so request items are built here and any error
        // in building them reaches load's caller directly; the Observable returned is the
        // getCheckoutSummary call.
        return new CheckoutSummaryFunction(this, shippingAddress).apply(products);
    }
}
