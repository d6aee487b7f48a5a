/*
 * Turns a click on the plus control into a request for one more unit. At click time it reads
 * quantity from the stored VariationInfo.Known and passes quantity + 1, together with the product,
 * to the listener's onTagSelected.
 */
package app.product.card.description;

import android.view.View;

import app.product2.ProductState;
import app.product2.VariationInfo;

public final class IncrementClickListener implements View.OnClickListener {

    public final VariationInfo.Known quantityState;

    public final ProductCardView.DescriptionListener changeListener;

    public final ProductState product;

    public IncrementClickListener(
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
        // of 3 the listener receives 4, and no upper bound is applied here.
        this.changeListener.onTagSelected(this.product, this.quantityState.quantity + 1);
    }
}
