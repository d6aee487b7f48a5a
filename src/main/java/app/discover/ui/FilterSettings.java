/*
 * Holds the filter choices for a product listing: a category id, an optional sort and tag
 * selections per key. Fields are final, so changed settings are built as new instances through the
 * constructors or copy$default. Their int masks mark which values come from elsewhere rather than
 * from the arguments.
 */
package app.discover.ui;

import com.dorravex.model.Tag;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

public final class FilterSettings {
    public final String categoryId;

    public final ProductSort productSort;

    /**
     * FilterTagClickListener keys this map by category id, with the chosen tags as the value.
     */
    public final Map<String, List<Tag>> tagFilters;

    // Bits of mask pick which fields keep the value of the given settings
    public static FilterSettings copy$default(FilterSettings value, String categoryId, ProductSort productSort, Map map, int mask) {
        // With mask 2, for example, value's productSort is kept while the given categoryId and map
        // are used as passed.
        if ((mask & 1) != 0)
            categoryId = value.categoryId;
        if ((mask & 2) != 0)
            productSort = value.productSort;
        Map<String, List<Tag>> tagFilters;
        if ((mask & 4) != 0)
            tagFilters = value.tagFilters;
        else
            tagFilters = map;
        return new FilterSettings(categoryId, productSort, tagFilters);
    }

    public FilterSettings() {
        // Mask 7 sets all three bits, giving an empty categoryId, no sort and an empty tag map.
        this(null, null, null, 7);
    }

    public FilterSettings(String categoryId, ProductSort productSort, Map<String, ? extends List<Tag>> tagFilters) {
        this.categoryId = categoryId;
        this.productSort = productSort;
        // The cast only narrows the wildcard type; the same map object is stored.
        this.tagFilters = (Map<String, List<Tag>>)tagFilters;
    }

    // Bits of mask pick which arguments fall back to their defaults
    public FilterSettings(String categoryId, ProductSort productSort, Map tagFilters, int mask) {
        this((mask & 1) != 0 ? "" : categoryId, (mask & 2) != 0 ? null : productSort, (mask & 4) != 0 ? MapsKt.emptyMap() : tagFilters);
    }

    @Override
    public String toString() {
        return "FilterSettings(categoryId=" + this.categoryId + ", productSort=" + this.productSort + ", tagFilters=" + this.tagFilters + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FilterSettings))
            return false;
        FilterSettings filterSettings = (FilterSettings)other;
        if (!Objects.equals(this.categoryId, filterSettings.categoryId))
            return false;
        if (this.productSort != filterSettings.productSort)
            return false;
        return Objects.equals(this.tagFilters, filterSettings.tagFilters);
    }

    @Override
    public int hashCode() {
        // A null sort hashes as 0; the three hashes are folded with 31 as multiplier, in the order
        // equals compares them.
        int result = this.categoryId.hashCode();
        ProductSort productSort = this.productSort;
        result = (result * 31 + ((productSort == null) ? 0 : productSort.hashCode())) * 31 + this.tagFilters.hashCode();
        return result;
    }
}
