/*
 * Turns a click on the minus control into a request for one unit less. At click time it reads
 * quantity from the stored VariationInfo.Known and passes quantity - 1, together with the product,
 * to the listener's onTagSelected.
 */
package app.product.card.description;

import android.view.View;

import app.product2.ProductState;
import app.product2.VariationInfo;

public final class DecrementClickListener implements View.OnClickListener {

    public final VariationInfo.Known quantityState;

    public final ProductCardView.DescriptionListener changeListener;

    public final ProductState product;

    public DecrementClickListener(
        final VariationInfo.Known quantityState,
        final QuantityPicker rootView,
        final ProductCardView.DescriptionListener changeListener,
        final ProductState product
    ) {
        this.quantityState = quantityState;
        this.changeListener = changeListener;
        this.product = product;
    }

    @Override
    public final void onClick(final View view) {
        // Quantity is read when the click happens, not when the listener is built; for a quantity
        // of 3 the listener receives 2, and for 0 it receives -1, since no bound is applied here.
        this.changeListener.onTagSelected(this.product, this.quantityState.quantity - 1);
    }
}
