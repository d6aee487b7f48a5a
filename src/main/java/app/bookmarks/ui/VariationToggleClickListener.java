/*
 * On click, tells the stored bookmark cell to move its variant to the basket; the clicked view
 * argument is ignored.
 */
package app.bookmarks.ui;

import android.view.View;

import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

public final class VariationToggleClickListener implements View.OnClickListener {
    public final BookmarkWithVariationView view;

    public VariationToggleClickListener(BookmarkWithVariationView bookmarkWithVariationView) {
        this.view = bookmarkWithVariationView;
    }

    @Override
    public final void onClick(View view) {
        this.view.moveVariantToBasket();
    }
}
