/*
 * Connects a RecyclerView list to typed delegates. Item matching is forwarded to the DelegateHost
 * that the subclass must also implement, and binding stores the item on the holder before running
 * its callback.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.list.delegate.AdapterDelegateContext
import app.ui.list.delegate.BaseDelegate
import app.ui.list.delegate.DelegateHost

/**
 * A subclass that does not implement DelegateHost fails with ClassCastException in isForItem.
 */
abstract class DelegateAdapter<I : T, T, VH : RecyclerView.ViewHolder> : BaseDelegate<List<T>>() {

    // the item predicate is held by the DelegateHost subclass
    @Suppress("UNCHECKED_CAST")
    override fun isForItem(items: List<T>, position: Int): Boolean =
        (this as DelegateHost<I, T>).delegate.matches(items[position], items, position) as Boolean

    override fun onBind(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        val item = items[position]
        // The holder must be an AdapterDelegateContext, otherwise the cast throws.
        @Suppress("UNCHECKED_CAST")
        val typed = holder as AdapterDelegateContext<Any>
        // The item is set before the callback runs, so the callback sees the current item, and it
        // is skipped when the callback is null.
        typed.item = item as Any
        typed.callback?.invoke(payload)
    }
}
