/*
 * Handles a variation chosen in the quick-add bottom sheet. When the stream delivers a present
 * Optional and the activity's product context holds a product, it adds that product with the
 * variation's id to the basket through the activity's BasketManager. It then passes the add result
 * to the activity's AddToBasketResultDispatcher and closes the sheet. An empty Optional or a
 * missing product does nothing and leaves the sheet open.
 */
package app.outfit.picker;

import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.Optional;

import app.basket.BasketManager;
import app.ui.AddToBasketResultDispatcher;

public final class QuickAddSuccessConsumer implements io.reactivex.functions.Consumer {
    public final QuickAddBottomSheetActivity activity;

    public QuickAddSuccessConsumer(QuickAddBottomSheetActivity quickAddBottomSheetActivity) {
        this.activity = quickAddBottomSheetActivity;
    }

    @Override
    public void accept(Object o) {
        Optional optional2 = (Optional) o;
        if (optional2.isPresent()) {
            QuickAddBottomSheetActivity quickAddBottomSheetActivity = this.activity;
            Product product = quickAddBottomSheetActivity.productContext.product;
            if (product != null) {
                BasketManager basketRepository = quickAddBottomSheetActivity.currencyService;
                // The quantity argument is left to its default value.
                BasketManager.AddResult addResult = BasketManager.BasketManagerKt.addItem(basketRepository, product, ((ProductVariationConfig) optional2.get()).variationId, 0, 4, null);
                AddToBasketResultDispatcher addToBasketViewUtil = this.activity.analyticsTracker;
                addToBasketViewUtil.dispatch(addResult);
                // The sheet is closed only after the result has been dispatched, so the dispatcher
                // still receives it.
                this.activity.finish();
            }
        }
    }
}
