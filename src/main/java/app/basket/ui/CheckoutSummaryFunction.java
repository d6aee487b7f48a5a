/*
 * Prices a basket against a shipping address. It converts each basket item into a
 * CheckoutRequestBasketItem using the dependencies' price formatter and config, then posts the
 * items with the address to getCheckoutSummary. CheckoutDependencies.load creates this function
 * and applies it directly.
 */
package app.basket.ui;

import com.dorravex.android.network.CheckoutRequestBasketItem;
import com.dorravex.android.network.CheckoutSummaryRequest;
import com.dorravex.android.ui.basket.ProductBasketItem;
import com.dorravex.model.Address;

import adjust.core.PriceFormatter;
import app.shopify.ShopifyApiClient;
import app.ui.modules.ProductUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CheckoutSummaryFunction implements io.reactivex.functions.Function<List<ProductBasketItem>, io.reactivex.Observable<com.dorravex.android.network.CheckoutSummaryResponse>> {
    public final CheckoutDependencies dependencies;
    public final Address shippingAddress;

    public CheckoutSummaryFunction(CheckoutDependencies dependencies, Address shippingAddress) {
        this.dependencies = dependencies;
        this.shippingAddress = shippingAddress;
    }

    @Override
    public io.reactivex.Observable<com.dorravex.android.network.CheckoutSummaryResponse> apply(List<ProductBasketItem> value) {
        List basket = (List) value;
        CheckoutDependencies current = this.dependencies;
        ArrayList<CheckoutRequestBasketItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(basket, 10));
        Iterator iterator = basket.iterator();

        while (iterator.hasNext()) {
            ProductBasketItem item = (ProductBasketItem) iterator.next();
            // The formatted price must be a plain number for Double.parseDouble. Because load
            // calls apply directly, a NumberFormatException reaches load's caller before any
            // request is made.
            items.add(new CheckoutRequestBasketItem(item.quantity, item.findVariation().variationId, Double.parseDouble(PriceFormatter.formatPrice(item.findVariation(), current.priceFormatter)), ProductUtilsKt.getDisplayName(item.product, current.config), item.product.id));
        }

        ShopifyApiClient client = this.dependencies.apiClient;
        // The address goes into the request as the model Address itself, without the null-to-""
        // conversion the order functions apply.
        Address shippingAddress = this.shippingAddress;
        // A null apiClient throws NullPointerException here.
        Objects.requireNonNull(client);
        return client.service.getCheckoutSummary(client.appConstants.get(), client.constants.get(), new CheckoutSummaryRequest(items, shippingAddress));
    }
}
