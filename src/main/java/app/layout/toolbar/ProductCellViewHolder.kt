/*
 * Wraps a ProductCellView in a RecyclerView holder, and its Factory builds the cell to fill the
 * parent along one chosen dimension. The chosen dimension sets the view's mode flag and swaps the
 * width and height layout values.
 */
package app.layout.toolbar

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.Dimension
import com.dorravex.android.ui.common.widget.ProductCellView

class ProductCellViewHolder(@JvmField val cellView: ProductCellView) :
    RecyclerView.ViewHolder(cellView) {

    companion object Factory {
        fun create(viewGroup: ViewGroup, matchDirection: Dimension, marginStart: Int?, marginEnd: Int?): ProductCellViewHolder {
            val isHeight = matchDirection === Dimension.height
            val productCellView = ProductCellView(viewGroup.context, isHeight)
            // This when has no else branch, so it compiles only because width and height cover
            // every Dimension value.
            val layoutParams = when (matchDirection) {
                Dimension.width -> FrameLayout.LayoutParams(-1, -2)
                Dimension.height -> FrameLayout.LayoutParams(-2, -1)
            }
            productCellView.setLayoutParams(layoutParams)
            // Margins are applied only when marginStart is given, and marginEnd is then passed on
            // as is, even if it is null.
            marginStart?.let {
                productCellView.updateLayoutMargins(marginStart.toInt(), marginEnd)
            }
            return ProductCellViewHolder(productCellView)
        }
    }
}
