/*
 * Combines the available filter options with the currently selected ones into a Ready state for
 * the filters screen. Each option group becomes a FilterGroupState and each of its values a
 * FilterGroupValueState, in the original order. A value counts as selected when it is the default
 * or when its name appears in a selected group, and only the first group gets the group-level
 * selected flag.
 */
package app.filter.state;

import java.util.ArrayList;
import java.util.Objects;

import app.filter.model.FilterGroup2;
import app.filter.model.FilterValue2;
import app.filter.model.SortOption;
import app.filter.model.ProductFilterOptions;
import app.filter.model.SortOrder;
import app.ui.DimensionUtils;
import kotlin.NoWhenBranchMatchedException;
import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FiltersStateMapper implements BiFunction<ProductFilterOptions, ProductFilterOptions, LoadState.Ready> {
    public final FiltersViewModel viewModel;

    public FiltersStateMapper(FiltersViewModel filtersViewModel) {
        this.viewModel = filtersViewModel;
    }

    @Override
    public LoadState.Ready apply(ProductFilterOptions filters, ProductFilterOptions selectedFilters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(selectedFilters, "selectedFilters");
        // Only checks that the view model's stateMapper is present; the mapping itself is done in
        // this method.
        Objects.requireNonNull(this.viewModel.stateMapper);
        Intrinsics.checkNotNullParameter(filters, "filterOptions");
        Intrinsics.checkNotNullParameter(selectedFilters, "selectedFilters");
        Iterable<FilterGroup2> groups = filters.filterGroups;
        // Presizes to the group count, or to 10 when the source is not a Collection.
        ArrayList<FilterGroupState> groupStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        int index = 0;
        for (FilterGroup2 filterGroup : groups) {
            int nextIndex = index + 1;
            // The index turns negative only after integer overflow, which is reported instead of
            // carrying on with a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String id = filterGroup.id;
            String title = filterGroup.title;
            // True for every group but the first, and passed into each value state of that group.
            boolean notFirstGroup = index != 0;
            Iterable<FilterValue2> values = filterGroup.values;
            ArrayList<FilterGroupValueState> valueStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (FilterValue2 filterValue : values) {
                SortOrder valueKey = filterValue.value;
                String name = filterValue.name;
                FilterGroupValueState.Value stateValue;
                // A sort-order value keeps its sort option, any other kind keeps the display name,
                // and an unknown subtype throws.
                if (valueKey instanceof SortOrder.SortOrderId) {
                    SortOption sortOrder = ((SortOrder.SortOrderId) valueKey).getId();
                    stateValue = new FilterGroupValueState.Value.SortOrder(sortOrder);
                } else {
                    if (!(valueKey instanceof SortOrder.Other)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    stateValue = new FilterGroupValueState.Value.Other(name);
                }
                String value = filterValue.value.getValue();
                // A default value is always selected; any other one when some selected group holds a value of the same name.
                boolean isSelected;
                // The search stops at the first selected group holding a match; only whether one
                // exists matters, not which group it is.
                if (!filterValue.isDefault) {
                    FilterGroup2 matchingGroup = null;
                    for (FilterGroup2 selectedGroup : selectedFilters.filterGroups) {
                        boolean containsValue = false;
                        for (FilterValue2 selectedValue : selectedGroup.values) {
                            if (Intrinsics.areEqual(selectedValue.name, filterValue.name)) {
                                containsValue = true;
                                break;
                            }
                        }
                        if (containsValue) {
                            matchingGroup = selectedGroup;
                            break;
                        }
                    }
                    isSelected = matchingGroup != null;
                } else {
                    isSelected = true;
                }
                valueStates.add(new FilterGroupValueState(stateValue, value, isSelected, notFirstGroup));
            }
            // Only MULTI allows several values at once; every other type is single selection.
            boolean multiSelection = filterGroup.type == FilterGroup2.SelectionMode.MULTI;
            groupStates.add(new FilterGroupState(id, title, valueStates, multiSelection, index == 0));
            index = nextIndex;
        }
        return new LoadState.Ready(new FiltersScreenReadyState(groupStates));
    }
}
