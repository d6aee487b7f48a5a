/*
 * Opens the bookmark-variant dialog for the product shown in a bookmark cell and passes the
 * currently selected variation. It uses DialogType.dialogTypeBookmark, the type under which
 * BottomSheetVariationHandler saves the picked variation as a bookmark.
 */
package app.bookmarks.ui;

import android.view.View;

import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

public final class NotifyMeClickListener implements View.OnClickListener {
    public final BookmarkWithVariationView view;

    public NotifyMeClickListener(BookmarkWithVariationView bookmarkWithVariationView) {
        this.view = bookmarkWithVariationView;
    }

    @Override
    public final void onClick(View view) {
        BookmarkWithVariationView bookmarkWithVariationView = this.view;
        Product product = bookmarkWithVariationView.product;
        String str = null;
        String productId = product == null ? null : product.id;
        // With no product nothing opens; with no selected variant the dialog gets a null variation
        // id.
        if (productId != null) {
            ProductVariationConfig variation = bookmarkWithVariationView.getProductVariant();
            this.view.getRouter().openBookmarkVariantDialog(productId, variation != null ? variation.variationId : str,
                    BookmarkVariantBottomSheetActivity.DialogType.dialogTypeBookmark);
        }
    }
}
