package app.ui.list.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a DelegationAdapter: it says whether it draws the item at a position, makes
 * the view holder for its rows and binds an item into it.
 */
abstract class BaseDelegate<T> {

    abstract fun isForItem(items: T, position: Int): Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBind(items: T, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>)
}
