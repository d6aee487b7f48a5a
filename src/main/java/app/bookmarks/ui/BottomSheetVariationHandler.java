/*
 * Acts on the variation picked in the bookmark-variant bottom sheet, then closes the sheet. The
 * sheet's dialog type chooses the action: the basket type moves an existing basket line to the new
 * variation, and the bookmark type saves the product with that variation. An empty Optional does
 * nothing and leaves the sheet open.
 */
package app.bookmarks.ui;

import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;
import com.dorravex.model.BasketItem;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import app.saved.ProductIdStore;

import java.util.Iterator;
import java.util.Optional;

public final class BottomSheetVariationHandler implements io.reactivex.functions.Consumer {
    public final BookmarkVariantBottomSheetActivity activity;

    public BottomSheetVariationHandler(BookmarkVariantBottomSheetActivity bookmarkVariantBottomSheetActivity) {
        this.activity = bookmarkVariantBottomSheetActivity;
    }

    @Override
    public void accept(Object o) {
        Optional<ProductVariationConfig> optional = (Optional<ProductVariationConfig>) o;
        BasketItem basketItem;
        if (optional.isPresent()) {
            // valueOf throws IllegalArgumentException if the stored name matches no DialogType
            // constant.
            BookmarkVariantBottomSheetActivity.DialogType dialogType = BookmarkVariantBottomSheetActivity.DialogType.valueOf((String) this.activity.dialogTypeDelegate.getValue());
            if (dialogType == BookmarkVariantBottomSheetActivity.DialogType.dialogTypeBasket) {
                BookmarkVariantBottomSheetActivity bottomSheetActivity = this.activity;
                ProductVariationConfig variation = optional.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(variation, "variation.get()");
                Product product = bottomSheetActivity.getProductState().product;
                // str is the variation id held by the activity's delegate; choosing that same
                // variation leaves the basket untouched.
                String str = (String) bottomSheetActivity.variationIdDelegate.getValue();
                String newVariationId = variation.variationId;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(newVariationId, str)) {
                    // Looks for the basket line with this product and the old variation; if there
                    // is none, nothing is moved.
                    Iterator<BasketItem> it = bottomSheetActivity.getBasketManager().getItems().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            basketItem = null;
                            break;
                        }
                        BasketItem next = it.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(next.productId, bottomSheetActivity.getProductId()) && kotlin.jvm.internal.Intrinsics.areEqual(next.variationId, str)) {
                            basketItem = next;
                            break;
                        }
                    }
                    // Move the basket line to the chosen variation, keeping its quantity
                    if (basketItem != null) {
                        int quantity = basketItem.quantity;
                        // Example: old variation v1 at quantity 3 and new variation v2: the v1
                        // line is set to 0, then v2 is added with quantity 3. A null old id is
                        // passed as an empty string.
                        bottomSheetActivity.getBasketManager().updateItem(bottomSheetActivity.getProductId(), str == null ? "" : str, 0);
                        app.basket.BasketManager basketManager = bottomSheetActivity.getBasketManager();
                        // checkNotNull throws NullPointerException when the product state holds no
                        // product.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(product);
                        basketManager.addItem(product, newVariationId, quantity);
                    }
                }
            } else if (dialogType == BookmarkVariantBottomSheetActivity.DialogType.dialogTypeBookmark) {
                BookmarkVariantBottomSheetActivity bottomSheetActivity = this.activity;
                ProductVariationConfig variation = optional.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(variation, "variation.get()");
                ProductIdStore productIdStore = bottomSheetActivity.bookmarkRepository;
                if (productIdStore != null) {
                    productIdStore.updateSaved(true, bottomSheetActivity.getProductId(), variation.variationId);
                } else {
                    // Reached only if bookmarkRepository was never assigned; the helper throws, so
                    // the throw null that follows is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookmarkRepository");
                    throw null;
                }
            }
            // Any other dialog type skips both branches but still closes the sheet.
            this.activity.finish();
        }
    }
}
