package app.venn.tagfilter.options;

import app.filter.model.FilterGroup2;

import z.f.x0.f0.d.g;

import java.util.Comparator;

/**
 * Puts sort groups before all others. Two sort groups, or two other groups, compare equal.
 */
public final class FilterGroupComparator implements Comparator {
    public final FilterOptionsRepository owner;

    public FilterGroupComparator(FilterOptionsRepository owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o, Object x) {
        FilterGroup2 first = (FilterGroup2) o;
        FilterGroup2 second = (FilterGroup2) x;
        g.j(first, "first");
        if (FilterOptionsRepository.isSortGroup(this.owner, first)) {
            g.j(second, "second");
            if (!FilterOptionsRepository.isSortGroup(this.owner, second)) {
                return -1;
            }
        }
        g.j(second, "second");
        if (FilterOptionsRepository.isSortGroup(this.owner, second) && !FilterOptionsRepository.isSortGroup(this.owner, first)) {
            return 1;
        }
        return 0;
    }
}
