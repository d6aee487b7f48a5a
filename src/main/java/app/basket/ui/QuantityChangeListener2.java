/*
 * Kotlin one-argument callback that a V1 basket row attaches to its quantity picker. Each new
 * quantity is written to the basket repository for the product and variation captured at bind
 * time.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.BasketItemView;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuantityChangeListener2 extends Lambda implements Function1 {
    public final ProductVariationConfig config;
    public final BasketItemView itemView;
    public final Product product;

    @Override
    public Object invoke(Object obj) {
        // The picker value arrives as a boxed Number and is narrowed to int.
        int quantity = ((Number) obj).intValue();
        this.itemView.getBasketRepository().updateItem(product.id, this.config.variationId, quantity);
        return Unit.INSTANCE;
    }

    public QuantityChangeListener2(BasketItemView basketItemView, Product product, ProductVariationConfig productVariationConfig) {
        // Declares arity 1 to the Kotlin Lambda base class, matching Function1.
        super(1);
        this.itemView = basketItemView;
        this.product = product;
        this.config = productVariationConfig;
    }
}
