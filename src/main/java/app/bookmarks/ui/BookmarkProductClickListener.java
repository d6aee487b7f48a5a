/*
 * Opens the product shown by a bookmark cell when the cell is clicked, using the id of the product
 * held in the stored view. A cell with no product yet does nothing.
 */
package app.bookmarks.ui;

import android.view.View;

import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.model.Product;

import app.ui.ProductActionListener;

public final class BookmarkProductClickListener implements View.OnClickListener {
    public final BookmarkWithVariationView view;

    public BookmarkProductClickListener(BookmarkWithVariationView bookmarkWithVariationView) {
        this.view = bookmarkWithVariationView;
    }

    @Override
    public final void onClick(View view) {
        Product product = this.view.product;
        if (product != null) {
            ProductActionListener.Defaults.onItemSelected(this.view.getRouter(), product.id, false, 2, null);
        }
    }
}
