/*
 * Click handler that opens a category through the router of the cell it belongs to. It passes the
 * menu item's id and title to Navigator.
 */
package app.layout.toolbar;

import android.view.View;

import app.homepage.Navigator;

import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.model.config.CategoryMenuItem;

public final class CategoryCellClickListener implements View.OnClickListener {
    public final CategoryCellView categoryCellView;
    public final CategoryMenuItem categoryMenuItem;

    @Override
    public final void onClick(View v) {
        // The trailing mask is passed on to showCategory$default unchanged.
        Navigator.showCategory$default(this.categoryCellView.getRouter(), this.categoryMenuItem.id, this.categoryMenuItem.title, false, 4);
    }

    public CategoryCellClickListener(CategoryCellView categoryCellView, CategoryMenuItem categoryMenuItem) {
        this.categoryCellView = categoryCellView;
        this.categoryMenuItem = categoryMenuItem;
    }
}
