/*
 * Opens the category listing for a menu item fixed at construction, using the row view only to
 * reach its router.
 */
package app.discover.ui;

import android.view.View;

import app.homepage.Navigator;

import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.model.config.CategoryMenuItem;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryRowView rowView;

    public final CategoryMenuItem item;

    public CategoryItemClickListener(CategoryRowView rowView, CategoryMenuItem item) {
        this.rowView = rowView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Navigator navigator = this.rowView.getRouter();
        CategoryMenuItem item = this.item;
        // Id and title come from the captured item, not from the row, so the row's current state
        // plays no part.
        Navigator.openCategory$default(navigator, item.id, item.title, false, 4);
    }
}
