package app.basket.ui;

import com.dorravex.android.network.CheckoutOrderRequest;
import com.dorravex.android.network.CheckoutRequestBasketItem;
import com.dorravex.android.ui.basket.ProductBasketItem;

import adjust.core.PriceFormatter;
import app.ui.modules.ProductUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a checkout request from the basket items alone, with no customer, address, shipping rate
 * or token, and sends it through apiClient.createCheckout.
 */
public final class CheckoutSubmitFunction implements c0.d.v.g {
    public final CheckoutManager checkoutManager;

    public CheckoutSubmitFunction(CheckoutManager checkoutManager) {
        this.checkoutManager = checkoutManager;
    }

    @Override
    public Object a(Object value) {
        List basket = (List) value;
        CheckoutManager manager = this.checkoutManager;
        ArrayList<CheckoutRequestBasketItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(basket, 10));
        Iterator iterator = basket.iterator();

        while (iterator.hasNext()) {
            ProductBasketItem item = (ProductBasketItem) iterator.next();
            // The formatted price must parse as a plain number, or Double.parseDouble throws
            // NumberFormatException.
            items.add(new CheckoutRequestBasketItem(item.quantity, item.findVariation().id, Double.parseDouble(PriceFormatter.formatPrice(item.findVariation(), manager.priceFormatter)), ProductUtilsKt.imageUrl(item.product, manager.config2), item.product.id));
        }

        return this.checkoutManager.apiClient.createCheckout(new CheckoutOrderRequest(items, null, null, null, null, null, 62, null));
    }
}
