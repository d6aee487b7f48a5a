/*
 * Orders filter groups so that sort groups, meaning those with a SortOrderId value according to
 * FilterOptionsRepository.isSortGroup, come before all others. Two groups of the same kind compare
 * equal.
 */
package app.venn.tagfilter.options;

import app.filter.model.FilterGroup2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FilterGroupComparator implements Comparator {
    public final FilterOptionsRepository owner;

    public FilterGroupComparator(FilterOptionsRepository owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o, Object x) {
        FilterGroup2 first = (FilterGroup2) o;
        FilterGroup2 second = (FilterGroup2) x;
        Intrinsics.checkNotNullExpressionValue(first, "first");
        if (FilterOptionsRepository.isSortGroup(this.owner, first)) {
            Intrinsics.checkNotNullExpressionValue(second, "second");
            if (!FilterOptionsRepository.isSortGroup(this.owner, second)) {
                return -1;
            }
        }
        Intrinsics.checkNotNullExpressionValue(second, "second");
        // Returning 0 for same-kind pairs lets a stable sort keep their input order, so [Color,
        // SortBy, Size] becomes [SortBy, Color, Size].
        if (FilterOptionsRepository.isSortGroup(this.owner, second) && !FilterOptionsRepository.isSortGroup(this.owner, first)) {
            return 1;
        }
        return 0;
    }
}
