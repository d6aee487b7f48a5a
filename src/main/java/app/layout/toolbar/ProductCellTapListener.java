/*
 * Click handler that quick-adds the cell's current product, in the same way
 * ProductCellClickListener does.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.ProductCellView;

public final class ProductCellTapListener implements View.OnClickListener {
    public final ProductCellView productCellView;

    public ProductCellTapListener(ProductCellView productCellView) {
        this.productCellView = productCellView;
    }

    @Override
    public final void onClick(View v) {
        ProductCellView productCellView = this.productCellView;
        ProductCellView.quickAdd(productCellView, productCellView.getProduct());
    }
}
