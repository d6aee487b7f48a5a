package app.ui.list.delegate

/**
 * The predicate that tells a DelegateHost which items of the list it draws.
 */
class ItemMatcher<T>(private val on: (item: T, items: List<T>, position: Int) -> Boolean) {

    fun matches(item: T, items: List<T>, position: Int): Boolean = on(item, items, position)
}
