package app.brands;

import com.dorravex.model.config.CategoryMenu;
import com.dorravex.model.config.CategoryMenuItem;

import e0.t.t;

import z.f.x0.f0.d.g;

import java.util.ArrayList;

/**
 * Without a category id, returns every item from all three menu levels, sorted by title. With an
 * id, returns only the matching parent's direct children, sorted by title.
 */
public final class CategoryItemsFilter implements c0.d.v.g {
    public final Integer categoryId;

    public CategoryItemsFilter(Integer num) {
        this.categoryId = num;
    }

    @Override
    public Object a(Object o) {
        CategoryMenu categoryMenu = (CategoryMenu) o;
        CategoryMenuItem parent;
        g.k(categoryMenu, "brandMenuItems");
        Integer num = this.categoryId;
        if (num != null) {
            parent = t.g0(categoryMenu.parents, num.intValue());
        } else {
            parent = null;
        }
        if (num == null) {
            return t.z0(t.s0(t.s0(categoryMenu.parents, categoryMenu.children), categoryMenu.subChildren), new BrandNameOrderComparator<>());
        }
        // An id that finds no parent gives an empty list rather than an error.
        if (parent == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        Iterable children = categoryMenu.children;
        ArrayList filtered = new ArrayList<>();
        for (Object child : children) {
            // Only direct children match; subChildren are never included here.
            if (g.f(((CategoryMenuItem) child).parentId, parent.id)) {
                filtered.add(child);
            }
        }
        return t.z0(filtered, new BrandNameSortComparator<>());
    }
}
