package app.ui.list.delegate

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of a DelegateHost row. The host's initializer looks its views up once and
 * registers a bind callback; on every bind the row's item is set first and then the callback runs
 * with the payloads.
 */
class AdapterDelegateContext<I>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var boundItem: Any? = null

    /**
     * The item bound to this row. Reading it before the first bind throws.
     */
    @Suppress("UNCHECKED_CAST")
    var item: I
        get() = (boundItem ?: throw IllegalStateException("No item bound to this row yet")) as I
        set(value) {
            boundItem = value
        }

    /**
     * Called on every bind with the payloads; null until the initializer registers it.
     */
    var callback: ((List<Any>) -> Unit)? = null

    val context: Context
        get() = itemView.context

    fun bind(block: (payloads: List<Any>) -> Unit) {
        callback = block
    }

    fun <V : View> findViewById(id: Int): V = itemView.findViewById(id)
}
