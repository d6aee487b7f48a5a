package app.ui.list.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list drawn by several row kinds: the view type of a position is
 * the index of the first delegate that accepts its item. Setting items redraws the whole list.
 */
class DelegationAdapter<T : List<*>>(vararg delegates: BaseDelegate<in T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegates = delegates.toList()

    var items: T? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val list = items ?: throw IllegalStateException("No items set")
        val index = delegates.indexOfFirst { it.isForItem(list, position) }
        if (index < 0) {
            throw IllegalStateException("No delegate draws the item at position $position: ${list[position]}")
        }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val list = items ?: return
        delegates[holder.itemViewType].onBind(list, position, holder, payloads)
    }
}
