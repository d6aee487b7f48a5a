/*
 * Contract for a product list cell: getView returns the Android view to display, and bind fills it
 * with a ProductState and a DescriptionListener.
 */
package app.product.cell;

import android.view.View;

import app.product2.ProductState;
import app.product.card.description.ProductCardView;

public interface ProductItemView {

    View getView();

    void bind(final ProductState product, final ProductCardView.DescriptionListener changeListener);

}
