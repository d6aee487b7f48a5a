/*
 * One-argument Kotlin callback bound to a basket item view, a product and one of its variations;
 * when invoked, it writes the received value as the quantity for that product and variation
 * through the view's basket repository.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.BasketItemViewV2;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

public final class QuantityChangeListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BasketItemViewV2 itemView;
    public final Product variationDetails;
    public final ProductVariationConfig variationInfo;

    public QuantityChangeListener(BasketItemViewV2 basketItemViewV2, Product product, ProductVariationConfig productVariationConfig) {
        super(1);
        this.itemView = basketItemViewV2;
        this.variationDetails = product;
        this.variationInfo = productVariationConfig;
    }

    @Override
    public Object invoke(Object obj) {
        // Accepts any Number and truncates it to an int before the update.
        int intValue = ((Number) obj).intValue();
        this.itemView.getBasketRepository().updateItem(this.variationDetails.id, this.variationInfo.variationId, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
