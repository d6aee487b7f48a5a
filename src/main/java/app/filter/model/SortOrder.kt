/*
 * Either a known SortOption or a free string; getValue yields the string for both.
 */
package app.filter.model

sealed class SortOrder {
    data class SortOrderId(val id: SortOption) : SortOrder()
    data class Other(val id: String) : SortOrder()

    fun getValue(): String = when (this) {
        is Other -> id
        is SortOrderId -> id.value
    }
}
