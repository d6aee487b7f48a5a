@file:JvmName("FiltersViewModelActions")

package app.filter.state

import app.filter.model.FilterGroup2
import app.filter.model.FilterValue2
import app.filter.model.ProductFilterOptions
import app.filter.model.SortOrder

/**
 * The filter screen's handlers. Each works on a Ready state only and does nothing while loading.
 */

/**
 * Shows the values of the tapped group: it becomes the only selected group.
 */
fun FiltersViewModel.onGroupClicked(group: FilterGroupState) {
    val ready = mutableState.value as? LoadState.Ready ?: return
    mutableState.value = LoadState.Ready(FiltersScreenReadyState(ready.data.filterGroups.map {
        FilterGroupState(it.id, it.label, it.valueStates, it.supportsMultiSelection, it.id == group.id)
    }))
}

/**
 * Flips the tapped value within its group; see toggleOption.
 */
fun FiltersViewModel.onFilterValueClicked(group: FilterGroupState, value: FilterGroupValueState) {
    toggleOption(group, value)
}

/**
 * Unselects every removable value. Values that cannot be removed (the sort group's) keep their
 * selection.
 */
fun FiltersViewModel.onClearClicked() {
    val ready = mutableState.value as? LoadState.Ready ?: return
    mutableState.value = LoadState.Ready(FiltersScreenReadyState(ready.data.filterGroups.map { group ->
        FilterGroupState(
            group.id,
            group.label,
            group.valueStates.map { it.copy(isSelected = it.isSelected && !it.canBeRemoved) },
            group.supportsMultiSelection,
            group.isSelected
        )
    }))
}

/**
 * Publishes the selected values as the filter options of the category being filtered (the view
 * model's searchQuery), then closes the screen.
 */
fun FiltersViewModel.onApplyClicked() {
    val ready = mutableState.value as? LoadState.Ready ?: return
    val options = ProductFilterOptions(ready.data.filterGroups.map { group ->
        FilterGroup2(
            group.id,
            group.label,
            if (group.supportsMultiSelection) FilterGroup2.SelectionMode.MULTI else FilterGroup2.SelectionMode.SINGLE,
            group.valueStates.filter { it.isSelected }.map { value ->
                when (val label = value.label) {
                    // A sort value is named as the category's loaded options name it: FiltersStateMapper finds a chosen value by its name.
                    is FilterGroupValueState.Value.SortOrder -> SortOrder.SortOrderId(label.knownSortOrderId).let { id ->
                        val loaded = filterOptionsService.filterSubjectsByCategory[searchQuery]?.value?.filterGroups.orEmpty().flatMap { it.values }
                        FilterValue2(loaded.firstOrNull { it.value == id }?.name ?: value.key, id, true)
                    }
                    is FilterGroupValueState.Value.Other ->
                        FilterValue2(label.value, SortOrder.Other(value.key), false)
                }
            }
        )
    })
    filterOptionsService.setFilters(searchQuery, options)
    events.value = EmptyState.Empty
}
