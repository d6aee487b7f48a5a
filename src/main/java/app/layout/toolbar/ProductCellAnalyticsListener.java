/*
 * Click handler for a product cell. It logs the config's analytics event when one is named, then
 * opens the product.
 */
package app.layout.toolbar;

import android.view.View;

import app.di.Analytics;
import app.ui.ProductActionListener;

import com.dorravex.android.ui.common.widget.ProductCellView;

public final class ProductCellAnalyticsListener implements View.OnClickListener {
    public final ProductCellView productCellView;

    public ProductCellAnalyticsListener(ProductCellView productCellView) {
        this.productCellView = productCellView;
    }

    @Override
    public final void onClick(View v) {
        String str = this.productCellView.getProductCellConfig().analyticsEventOnClicked;
        // A null or empty event name skips logging. Navigation below still happens either way.
        if (!(str == null || str.length() == 0)) {
            Analytics.logEvent$default(this.productCellView.getAnalytics(), str, null, 2);
        }
        // Runs on every click, using the cell's router and the id of the product shown.
        ProductActionListener.Defaults.onItemSelected(this.productCellView.getRouter(), this.productCellView.getProduct().id, false, 2, null);
    }

}
