/*
 * Opens the product shown in a grid cell: a tap passes the product's id, with the grid view's
 * router, to ProductActionListener.Defaults.onItemSelected.
 */
package app.ui.modules;

import android.view.View;

import com.dorravex.model.Product;

import app.ui.ProductActionListener;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductPhotoGridView view;
    public final Product product;

    public ProductClickListener(ProductPhotoGridView view, Product product) {
        this.view = view;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        // 2 marks the second argument as defaulted
        ProductActionListener.Defaults.onItemSelected(view.getRouter(), product.id, false, 2, null);
    }
}
