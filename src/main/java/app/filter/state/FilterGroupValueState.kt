package app.filter.state

import app.filter.model.SortOption

data class FilterGroupValueState(
    @JvmField
    val label: Value,
    @JvmField
    val key: String,
    @JvmField
    val isSelected: Boolean,
    @JvmField
    val canBeRemoved: Boolean
) {
  /**
   * A label is either a known sort option or free text.
   */
  sealed class Value {
    data class SortOrder(val knownSortOrderId: SortOption) : Value()
    data class Other(val value: String) : Value()
  }

  companion object {
    /**
     * Java's form of copy with defaults: each set bit in mask takes that property from the given
     * state instead of the argument (1 label, 2 key, 4 isSelected, 8 canBeRemoved).
     */
    @JvmStatic
    fun copy(state: FilterGroupValueState, label: Value?, key: String?, isSelected: Boolean, canBeRemoved: Boolean, mask: Int): FilterGroupValueState =
      FilterGroupValueState(
        if (mask and 1 != 0) state.label else label!!,
        if (mask and 2 != 0) state.key else key!!,
        if (mask and 4 != 0) state.isSelected else isSelected,
        if (mask and 8 != 0) state.canBeRemoved else canBeRemoved
      )
  }
}
