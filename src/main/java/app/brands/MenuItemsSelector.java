package app.brands;

import com.dorravex.model.config.CategoryMenu;

import z.f.x0.f0.d.g;

/**
 * Keeps only the menu's top-level parents, unsorted, and drops children and subChildren.
 */
public final class MenuItemsSelector implements c0.d.v.g {
    public static final MenuItemsSelector INSTANCE = new MenuItemsSelector();

    @Override
    public Object a(Object o) {
        CategoryMenu categoryMenu = (CategoryMenu) o;
        g.k(categoryMenu, "brandMenuItems");
        return categoryMenu.parents;
    }
}
