package app.discover.ui

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lebs.android.R

/**
 * One list delegate: the layout it inflates, the filter that picks its items, the block that
 * binds them and the inflater, in the order the category screens pass them.
 */
inline fun <reified I : T, T> DelegateHost(
    layout: Int,
    noinline on: (T, List<T>, Int) -> Boolean,
    noinline block: AdapterDelegateViewHolder<I>.() -> Unit,
    noinline layoutInflater: (ViewGroup, Int) -> View
): AdapterDelegate<List<T>> = adapterDelegate(layout, on, layoutInflater, block)

/**
 * Draws each CategoryAdapterModel as a CategoryRowView.
 */
fun categoryRowDelegate(showExpanded: Boolean): AdapterDelegate<List<CategoryDisplayItem>> =
    DelegateHost(R.layout.view_holder_category_row, RowTypeFilter.INSTANCE, CategoryRowDelegate(showExpanded), RowViewInflater.INSTANCE)

/**
 * Draws each CategoryGridAdapterModel as a row of two CategoryGridCellViews.
 */
fun categoryGridCellDelegate(showExpanded: Boolean): AdapterDelegate<List<CategoryDisplayItem>> =
    DelegateHost(R.layout.view_holder_category_grid_row, GridTypeFilter.INSTANCE, CategoryGridCellDelegate(showExpanded), GridViewInflater.INSTANCE)

/**
 * Draws the DiscoverMoreAdapterModel as a grid of coloured squares.
 */
fun squareGridDelegate(): AdapterDelegate<List<CategoryDisplayItem>> =
    DelegateHost(R.layout.view_holder_square_grid, SquareTypeFilter.INSTANCE, SquareGridDelegate.INSTANCE, SquareViewInflater.INSTANCE)
