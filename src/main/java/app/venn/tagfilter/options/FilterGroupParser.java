/*
 * Converts API-model filter groups into FilterGroup2 objects, one per input group and in the same
 * order. A group missing its id, title or filters, or a value missing its value or name, aborts
 * the whole conversion with IllegalArgumentException. FilterParseMapper turns that exception into
 * ApiDataException. Each value's raw string is checked against the SortOption entries to decide
 * whether it becomes a sort key or stays an ordinary filter value.
 */
package app.venn.tagfilter.options;

import app.filters.api.SelectionMode;
import app.filter.model.FilterGroup2;
import app.filter.model.FilterValue2;
import app.filter.model.SortOrder;
import app.filter.model.SortOption;

import com.dorravex.android.ui.data.filterOptions.api.FilterGroup;
import com.dorravex.android.ui.data.filterOptions.api.FilterValue;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class FilterGroupParser {
    public final List<FilterGroup2> parseFilterGroups(List<FilterGroup> list) {
        // collectionSizeOrDefault returns the real size for a Collection and 10 otherwise; it only
        // sets the ArrayList's starting capacity.
        int size = CollectionsKt.collectionSizeOrDefault(list, 10);
        ArrayList<FilterGroup2> arrayList = new ArrayList<>(size);
        for (FilterGroup filterGroup : list) {
            String str = filterGroup.id;
            if (str == null) {
                throw new IllegalArgumentException("Failed to parse FilterGroup");
            }
            String str2 = filterGroup.title;
            if (str2 == null) {
                throw new IllegalArgumentException("Failed to parse FilterGroup");
            }
            SelectionMode selectionMode = filterGroup.type;
            FilterGroup2.SelectionMode selectionMode2;
            // A missing type is read as MULTI, so only an explicit SINGLE gives single selection.
            if (selectionMode == null) {
                selectionMode2 = FilterGroup2.SelectionMode.MULTI;
            } else {
                switch (selectionMode) {
                    case SINGLE:
                        selectionMode2 = FilterGroup2.SelectionMode.SINGLE;
                        break;
                    case MULTI:
                        selectionMode2 = FilterGroup2.SelectionMode.MULTI;
                        break;
                    default:
                        // This throws NoWhenBranchMatchedException, not IllegalArgumentException,
                        // so FilterParseMapper does not wrap it.
                        throw new NoWhenBranchMatchedException();
                }
            }
            Iterable iterableO = filterGroup.filters;
            if (iterableO == null) {
                throw new IllegalArgumentException("Failed to parse FilterGroup");
            }
            ArrayList<FilterValue2> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterableO, 10));
            for (FilterValue filterValue : (Iterable<FilterValue>) iterableO) {
                String str3 = filterValue.value;
                if (str3 == null) {
                    throw new IllegalArgumentException("Failed to parse FilterValue");
                }
                // Values naming a known sort option become sort keys
                SortOption[] values = SortOption.values();
                int length = values.length;
                int index = 0;
                SortOrder.SortOrderId sortOrderKey;
                SortOption sortOption;
                // Scans SortOption.values() in order and stops at the first option whose getValue
                // equals the raw string, ignoring case. sortOption stays null when no option
                // matches.
                while (true) {
                    sortOrderKey = null;
                    if (index >= length) {
                        sortOption = null;
                        break;
                    }
                    sortOption = values[index];
                    if (StringsKt.equals(sortOption.getValue(), str3, true)) {
                        break;
                    }
                    index++;
                }
                if (sortOption != null) {
                    sortOrderKey = new SortOrder.SortOrderId(sortOption);
                }
                // Example: a raw value matching no option, such as "red", becomes
                // SortOrder.Other("red"). A match becomes a SortOrderId wrapping that option,
                // which is what makes isSortGroup true for the group.
                SortOrder sortKey = sortOrderKey == null ? new SortOrder.Other(str3) : sortOrderKey;
                String str4 = filterValue.name;
                if (str4 == null) {
                    throw new IllegalArgumentException("Failed to parse FilterValue");
                }
                // isDefault carries over as the value's initial selected state.
                boolean selected = filterValue.isDefault;
                arrayList2.add(new FilterValue2(str4, sortKey, selected));
            }
            arrayList.add(new FilterGroup2(str, str2, selectionMode2, arrayList2));
        }
        return arrayList;
    }
}
