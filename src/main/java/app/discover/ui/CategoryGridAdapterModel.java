/*
 * Pairs two categories, a start and an end, into one display item. Equality and hashing cover both
 * fields, so two models match only when each position holds an equal category.
 */
package app.discover.ui;

import com.dorravex.model.Category;

import java.util.Objects;

public final class CategoryGridAdapterModel extends CategoryDisplayItem {
    public final Category categoryStart;

    public final Category categoryEnd;

    public CategoryGridAdapterModel(Category categoryStart, Category categoryEnd) {
        this.categoryStart = categoryStart;
        this.categoryEnd = categoryEnd;
    }

    @Override
    public String toString() {
        return "CategoryGridAdapterModel(categoryStart=" + this.categoryStart + ", categoryEnd=" + this.categoryEnd + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CategoryGridAdapterModel))
            return false;
        CategoryGridAdapterModel categoryGridAdapterModel = (CategoryGridAdapterModel)other;
        // Start is compared first, and a mismatch there returns false without looking at the end.
        if (!Objects.equals(this.categoryStart, categoryGridAdapterModel.categoryStart))
            return false;
        return Objects.equals(this.categoryEnd, categoryGridAdapterModel.categoryEnd);
    }

    @Override
    public int hashCode() {
        Category category = this.categoryStart;
        int result = ((category == null) ? 0 : category.hashCode());
        int i = result;
        Category category1 = this.categoryEnd;
        result = ((category1 == null) ? 0 : category1.hashCode());
        int j = result;
        // Nulls hash as 0 and the start hash is weighted by 31: start hash 1 and end hash 2 give
        // 1*31+2 = 33, while swapped they give 2*31+1 = 63.
        return i * 31 + j;
    }
}
