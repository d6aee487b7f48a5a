package app.filter.state

import app.filter.model.SortOption

data class FilterGroupValueState(
    val label: Value,
    val key: String,
    val isSelected: Boolean,
    val canBeRemoved: Boolean
) {
  /**
   * A label is either a known sort option or free text.
   */
  sealed class Value {
    data class SortOrder(val knownSortOrderId: SortOption) : Value()
    data class Other(val value: String) : Value()
  }
}
