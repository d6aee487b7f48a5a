/*
 * Handles a tap on a grid cell by choosing between the sub-category screen and a category listing.
 * A cell not marked subChild scans the configured category menu for any item whose parentId equals
 * the cell's id, and a match routes to openSubCategory. Every other case, including sub-children
 * and an empty menu, opens the category with the cell's id and title.
 */
package app.discover.ui;

import android.view.View;

import app.homepage.Navigator;

import com.dorravex.android.ui.discover.CategoryGridCellView;
import com.dorravex.model.config.CategoryMenuItem;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CategoryGridCellClickListener implements View.OnClickListener {
    public final CategoryGridCellView gridCell;

    public CategoryGridCellClickListener(CategoryGridCellView gridCell) {
        this.gridCell = gridCell;
    }

    @Override
    public final void onClick(View view) {
        List items;
        // Sub-child cells skip the scan and go straight to the category listing.
        if (!(CategoryGridCellClickListener.this.gridCell.subChild)) {
            items = this.gridCell.getVennConfig().getInfo().categoryMenu.children;
            // A category that is the parent of any menu item opens its sub-categories
            boolean bl = false;
            if (!items.isEmpty()) {
                for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                    boolean valid;
                    Object item = iterator.next();
                    CategoryMenuItem categoryMenuItem = (CategoryMenuItem)item;
                    // Objects.equals also matches when both the parentId and the cell's id are
                    // null.
                    if (Objects.equals(categoryMenuItem.parentId, this.gridCell.getCategoryId())) {
                        valid = true;
                    } else {
                        valid = false;
                    }
                    if (valid) {
                        bl = true;
                        break;
                    }
                }
            }
            if (bl) {
                Navigator router = this.gridCell.getRouter();
                String targetCategoryId = this.gridCell.getCategoryId();
                router.openSubCategory(targetCategoryId);
                // Returning here keeps a parent category from also reaching openCategory below.
                return;
            }
        }
        Navigator navigator = this.gridCell.getRouter();
        // Reached by sub-child cells and by cells whose id no menu item names as its parent.
        Navigator.openCategory$default(navigator, this.gridCell.getCategoryId(), this.gridCell.getCategoryTitle(), false, 4);
    }
}
