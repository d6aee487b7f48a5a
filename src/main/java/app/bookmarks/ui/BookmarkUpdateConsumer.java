/*
 * Applies a changed bookmark to a bookmark cell. Only when the bookmark names the product the cell
 * currently shows does the cell take the new variation and redraw its variant views; updates for
 * other products are ignored.
 */
package app.bookmarks.ui;

import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.model.Product;

import app.product.config.Bookmark;

public final class BookmarkUpdateConsumer implements io.reactivex.functions.Consumer {
    public final BookmarkWithVariationView view;

    public BookmarkUpdateConsumer(BookmarkWithVariationView bookmarkWithVariationView) {
        this.view = bookmarkWithVariationView;
    }

    @Override
    public void accept(Object o) {
        Bookmark bookmark = (Bookmark) o;
        Product product = this.view.product;
        if (product != null && kotlin.jvm.internal.Intrinsics.areEqual(product.id, bookmark.productId)) {
            this.view.variantId = bookmark.variationId;
            this.view.refreshVariantViews();
        }
    }
}
