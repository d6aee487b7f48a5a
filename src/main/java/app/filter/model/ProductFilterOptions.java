/*
 * Wraps the full list of filter groups for a product listing and supplies one shared starting
 * value: a single "SortBy" group whose only entry is the default RECOMMENDED sort. Equality and
 * hashing delegate to the list, so two instances with equal groups in the same order compare
 * equal.
 */
package app.filter.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFilterOptions {
    public static final ProductFilterOptions EMPTY;
    public static final ProductFilterOptions DEFAULT = new ProductFilterOptions(CollectionsKt.listOf(new FilterGroup2("SortBy", "Sort By", FilterGroup2.SelectionMode.MULTI, CollectionsKt.listOf(new FilterValue2("Recommended", new SortOrder.SortOrderId(SortOption.RECOMMENDED), true)))));

    // Options not loaded yet: the default sort group alone, for which FilterOptionsFetcher loads the category's options.
    static {
        // Reads DEFAULT, which its declaration above has already set, so EMPTY and DEFAULT refer
        // to the same object and compare equal by identity as well as by value.
        EMPTY = DEFAULT;
    }

    public final List<FilterGroup2> filterGroups;

    public ProductFilterOptions(List<FilterGroup2> filterGroups) {
        this.filterGroups = filterGroups;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductFilterOptions)) return false;
        ProductFilterOptions that = (ProductFilterOptions) other;
        return Intrinsics.areEqual(this.filterGroups, that.filterGroups);
    }

    @Override
    public int hashCode() {
        List<FilterGroup2> filterGroups = this.filterGroups;
        return filterGroups != null ? filterGroups.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductFilterOptions(filterGroups=");
        return sb.append(this.filterGroups).append(")").toString();
    }
}
