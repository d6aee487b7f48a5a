/*
 * Click handler that quick-adds the product currently shown in its cell, read at click time.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.ProductCellView;

public final class ProductCellClickListener implements View.OnClickListener {
    public final ProductCellView productCellView;

    public ProductCellClickListener(ProductCellView productCellView) {
        this.productCellView = productCellView;
    }

    @Override
    public final void onClick(View v) {
        ProductCellView productCellView = this.productCellView;
        ProductCellView.quickAdd(productCellView, productCellView.getProduct());
    }
}
