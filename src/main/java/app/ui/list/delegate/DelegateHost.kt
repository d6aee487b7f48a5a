package app.ui.list.delegate

import android.view.View
import android.view.ViewGroup
import app.ui.list.DelegateAdapter

/**
 * A row kind built from a layout: items accepted by on are drawn with the layout, inflated by
 * layoutInflater; initializer runs once per new view holder to look views up and register its
 * bind callback.
 */
class DelegateHost<I : T, T>(
    private val layout: Int,
    on: (item: T, items: List<T>, position: Int) -> Boolean,
    private val initializer: (AdapterDelegateContext<I>) -> Unit,
    private val layoutInflater: (parent: ViewGroup, layoutRes: Int) -> View
) : DelegateAdapter<I, T, AdapterDelegateContext<I>>() {

    val delegate = ItemMatcher(on)

    override fun onCreateViewHolder(parent: ViewGroup): AdapterDelegateContext<I> {
        val holder = AdapterDelegateContext<I>(layoutInflater(parent, layout))
        initializer(holder)
        return holder
    }
}
