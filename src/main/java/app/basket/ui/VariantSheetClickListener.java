/*
 * Click handler that asks the item view's router to open the bookmark variant dialog in basket
 * mode, reading the product id and variation id from the view's current basket item at click time
 * rather than when built.
 */
package app.basket.ui;

import android.view.View;

import com.dorravex.android.ui.basket.BasketItemViewV2;
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;

public final class VariantSheetClickListener implements View.OnClickListener {
    public final BasketItemViewV2 itemView;

    public VariantSheetClickListener(BasketItemViewV2 basketItemViewV2) {
        this.itemView = basketItemViewV2;
    }

    @Override
    public final void onClick(View view) {
        this.itemView.getRouter()
                .openBookmarkVariantDialog(this.itemView.getBasketItem().product.id, this.itemView.getBasketItem().variationId, BookmarkVariantBottomSheetActivity.DialogType.dialogTypeBasket);
    }
}
