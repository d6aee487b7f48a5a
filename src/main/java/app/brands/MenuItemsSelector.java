/*
 * Single shared mapper that reduces a category menu to its parent items only, dropping children
 * and sub-children and keeping the order the menu holds them in.
 */
package app.brands;

import com.dorravex.model.config.CategoryMenu;
import com.dorravex.model.config.CategoryMenuItem;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemsSelector implements io.reactivex.functions.Function<CategoryMenu, List<CategoryMenuItem>> {
    public static final MenuItemsSelector INSTANCE = new MenuItemsSelector();

    @Override
    public List<CategoryMenuItem> apply(CategoryMenu o) {
        CategoryMenu categoryMenu = (CategoryMenu) o;
        Intrinsics.checkNotNullParameter(categoryMenu, "brandMenuItems");
        return categoryMenu.parents;
    }
}
