/*
 * Converts a basket into a checkout request that holds only the line items and sends it through
 * ShopifyApiClient.createCheckout.
 */
package app.basket.ui;

import com.dorravex.android.network.CheckoutOrderRequest;
import com.dorravex.android.network.CheckoutRequestBasketItem;
import com.dorravex.android.ui.basket.ProductBasketItem;

import adjust.core.PriceFormatter;
import app.ui.modules.ProductUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CheckoutSubmitFunction implements io.reactivex.functions.Function<List<ProductBasketItem>, io.reactivex.Observable<com.dorravex.android.network.CreateCheckoutResponse>> {
    public final CheckoutManager checkoutManager;

    public CheckoutSubmitFunction(CheckoutManager checkoutManager) {
        this.checkoutManager = checkoutManager;
    }

    @Override
    public io.reactivex.Observable<com.dorravex.android.network.CreateCheckoutResponse> apply(List<ProductBasketItem> value) {
        List basket = (List) value;
        CheckoutManager manager = this.checkoutManager;
        // One request item per basket item; an empty basket still produces a request with an empty
        // list.
        ArrayList<CheckoutRequestBasketItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(basket, 10));
        Iterator iterator = basket.iterator();

        while (iterator.hasNext()) {
            ProductBasketItem item = (ProductBasketItem) iterator.next();
            // The formatted price is parsed back with Double.parseDouble and must be a plain
            // number; otherwise NumberFormatException ends the stream.
            items.add(new CheckoutRequestBasketItem(item.quantity, item.findVariation().variationId, Double.parseDouble(PriceFormatter.formatPrice(item.findVariation(), manager.priceFormatter)), ProductUtilsKt.getDisplayName(item.product, manager.config2), item.product.id));
        }

        // Customer, shipping rate, the next two slots and the token are all null. This call goes
        // through apiClient.createCheckout rather than through apiClient.service directly.
        return this.checkoutManager.apiClient.createCheckout(new CheckoutOrderRequest(items, null, null, null, null, null));
    }
}
