package app.filter.model;

import java.util.List;

import app.product.ui.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFilterOptions {
    public static final ProductFilterOptions EMPTY = null;
    public static final ProductFilterOptions DEFAULT = new ProductFilterOptions(DimensionUtils.listOf(new FilterGroup2("SortBy", "Sort By", FilterGroup2.SelectionMode.MULTI, DimensionUtils.listOf(new FilterValue2("Recommended", new SortOrder.SortOrderIdKey(SortOption.RECOMMENDED), true)))));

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
        return unnamed.f.a(sb, this.filterGroups, ")");
    }
}
