/*
 * Row holder for product rows that keeps the cell and the listener the adapter binds with. The
 * cell is cast to ProductCardView to get its root view, so a factory cell of any other type throws
 * ClassCastException.
 */
package app.product.row;

import app.product.card.description.ProductCardView;
import app.product.card.description.ProductCardView.DescriptionListener;
import app.product.cell.ProductItemView;

public final class ProductViewHolder extends BaseViewHolder<app.product.row.RowState.ProductRow> {
    public final ProductItemView productItemView;
    public final DescriptionListener interactionListener;

    public ProductViewHolder(ProductItemView productItemView, DescriptionListener descriptionListener) {
        super(((ProductCardView) productItemView).getView());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptionListener, "interactionListener");
        this.productItemView = productItemView;
        this.interactionListener = descriptionListener;
    }
}
