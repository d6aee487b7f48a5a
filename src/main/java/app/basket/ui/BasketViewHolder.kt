/*
 * Holds one of three view states for a basket list row. The constructor picks the item view from
 * that state, and for PLP it unwraps the ProductItemView to its inner view.
 */
package app.basket.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.product.card.description.ProductCardView
import app.product.cell.ProductItemView
import app.product.listing.ProductItemMapper

public class BasketViewHolder(
  val viewState: ViewState
) : RecyclerView.ViewHolder(
  // The item view is taken from whichever state the holder is built with
  when (viewState) {
    is ViewState.PLP -> viewState.view.view
    is ViewState.V1 -> viewState.view
    is ViewState.V2 -> viewState.view
  }
) {
  // This class is sealed, so the when in the constructor must cover every subclass. Adding a state
  // makes that when fail to compile until it has a new branch.
  sealed class ViewState {

    data class V1(
      val view: View
    ) : ViewState()

    data class V2(
      val view: View
    ) : ViewState()

    data class PLP(
      val interactionListener: ProductCardView.DescriptionListener,
      val mapper: ProductItemMapper,
      val view: ProductItemView
    ) : ViewState()
  }
}
