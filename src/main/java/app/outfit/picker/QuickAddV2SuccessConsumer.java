/*
 * Handles a variation chosen in the second quick-add bottom sheet in the same way as the first.
 * When the Optional is present and the product context, read through its getter, holds a product,
 * it adds that variation to the basket through the activity's BasketManager. It then dispatches
 * the result and finishes the activity. An empty Optional or a missing product changes nothing.
 */
package app.outfit.picker;

import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.Optional;

import app.basket.BasketManager;
import app.ui.AddToBasketResultDispatcher;

public final class QuickAddV2SuccessConsumer implements io.reactivex.functions.Consumer {
    public final QuickAddBottomSheetActivityV2 activity;

    public QuickAddV2SuccessConsumer(QuickAddBottomSheetActivityV2 quickAddBottomSheetActivityV2) {
        this.activity = quickAddBottomSheetActivityV2;
    }

    @Override
    public void accept(Object o) {
        Optional optional2 = (Optional) o;
        if (optional2.isPresent()) {
            Product product = this.activity.getProductContext().product;
            if (product != null) {
                BasketManager basketRepository = this.activity.currencyService;
                // The quantity argument is left to its default value.
                BasketManager.AddResult addResult = BasketManager.BasketManagerKt.addItem(basketRepository, product, ((ProductVariationConfig) optional2.get()).variationId, 0, 4, null);
                AddToBasketResultDispatcher addToBasketViewUtil = this.activity.analyticsTracker;
                addToBasketViewUtil.dispatch(addResult);
                // The activity is finished only after the add result has been dispatched.
                this.activity.finish();
            }
        }
    }
}
