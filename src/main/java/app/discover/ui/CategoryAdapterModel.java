/*
 * Wraps one Category as a display item, with value equality on that category, so two models
 * holding equal categories compare and hash alike.
 */
package app.discover.ui;

import com.dorravex.model.Category;

import java.util.Objects;

public final class CategoryAdapterModel extends CategoryDisplayItem {
    public final Category category;

    public CategoryAdapterModel(Category category) {
        super();
        this.category = category;
    }

    @Override
    public String toString() {
        return "CategoryAdapterModel(category=" + this.category + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CategoryAdapterModel))
            return false;
        CategoryAdapterModel categoryAdapterModel = (CategoryAdapterModel)other;
        // Objects.equals lets two null categories count as equal; the ternary just returns that
        // result.
        return !Objects.equals(this.category, categoryAdapterModel.category) ? false : true;
    }

    @Override
    public int hashCode() {
        return this.category.hashCode();
    }
}
