/*
 * Routes a tap on a category row by the menu entry's type and the row's place in the tree. The
 * row's id is looked up in the configured menu. A brands_page type opens search, and a sub-child
 * row opens its category. A top-level row opens sub-categories when any menu item names it as
 * parent, or else opens its category.
 */
package app.discover.ui;

import android.view.View;

import app.homepage.Navigator;
import app.bookmarks.ui.CategoryMenuKt;

import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.model.config.CategoryMenuItem;

import java.util.List;
import java.util.Objects;

public final class CategoryRowNavigationClickListener implements View.OnClickListener {
    public final CategoryRowView rowView;

    public CategoryRowNavigationClickListener(CategoryRowView rowView) {
        this.rowView = rowView;
    }

    @Override
    public final void onClick(View view) {
        CategoryMenuItem menuItem = CategoryMenuKt.findMenuItem(rowView.getVennConfig().getInfo(), rowView.getCategoryId());
        String menuType;
        if (menuItem == null) {
            menuType = null;
        } else {
            menuType = menuItem.type;
        }
        // A missing menu item or a null type falls back to collection_link, which here only
        // matters as not being brands_page.
        if (menuType == null) {
            menuType = "collection_link";
        }
        // This check runs before the subChild test, so a brands_page entry opens search even for a
        // sub-child row.
        if (Objects.equals(menuType, "brands_page")) {
            this.rowView.getRouter().openSearchFragment();
            return;
        } else if (rowView.subChild) {
            Navigator navigator = this.rowView.getRouter();
            Navigator.openCategory$default(navigator, rowView.getCategoryId(), rowView.getCategoryTitle(), false, 4);
        } else {
            List<CategoryMenuItem> items = rowView.getVennConfig().getInfo().categoryMenu.children;
            // A category that is the parent of any menu item opens its sub-categories
            boolean hasChildren = false;
            if (!items.isEmpty()) {
                for (CategoryMenuItem item : items) {
                    boolean valid = Objects.equals(item.parentId, rowView.getCategoryId());
                    if (valid) {
                        hasChildren = true;
                        break;
                    }
                }
            }
            if (!hasChildren) {
                Navigator navigator = this.rowView.getRouter();
                // Unlike the other open calls, this one passes a null title and mask 6 instead of
                // 4.
                Navigator.openCategory$default(navigator, rowView.getCategoryId(), null, false, 6);
            } else {
                Navigator navigator = this.rowView.getRouter();
                String targetCategoryId = this.rowView.getCategoryId();
                navigator.openSubCategory(targetCategoryId);
            }
        }
    }
}
