/*
 * Turns the fetched category menu into the list that the brand screen shows, choosing items by the
 * optional position given at construction.
 */
package app.brands;

import com.dorravex.model.config.CategoryMenu;
import com.dorravex.model.config.CategoryMenuItem;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryItemsFilter implements io.reactivex.functions.Function<CategoryMenu, List<CategoryMenuItem>> {
    public final Integer categoryId;

    public CategoryItemsFilter(Integer num) {
        this.categoryId = num;
    }

    @Override
    public List<CategoryMenuItem> apply(CategoryMenu o) {
        CategoryMenu categoryMenu = (CategoryMenu) o;
        CategoryMenuItem parent;
        Intrinsics.checkNotNullParameter(categoryMenu, "brandMenuItems");
        Integer num = this.categoryId;
        if (num != null) {
            parent = CollectionsKt.getOrNull(categoryMenu.parents, num.intValue());
        } else {
            parent = null;
        }
        // With no position, every parent, child and sub-child item is merged into one list sorted
        // by title.
        if (num == null) {
            return CollectionsKt.sortedWith(CollectionsKt.plus(CollectionsKt.plus(categoryMenu.parents, categoryMenu.children), categoryMenu.subChildren), new BrandNameOrderComparator<>());
        }
        // A position outside the parents list yields null from getOrNull, and so an empty list
        // rather than an exception.
        if (parent == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        // Example: position 1 selects parents[1], and only children whose parentId equals that
        // parent's id are kept, then sorted by title; sub-children are not included.
        Iterable children = categoryMenu.children;
        ArrayList<CategoryMenuItem> filtered = new ArrayList<>();
        for (Object child : children) {
            if (Intrinsics.areEqual(((CategoryMenuItem) child).parentId, parent.id)) {
                filtered.add((CategoryMenuItem) child);
            }
        }
        return CollectionsKt.sortedWith(filtered, new BrandNameSortComparator<>());
    }
}
