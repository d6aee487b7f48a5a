/*
 * Click handler that passes the held product's id and the flag false to
 * ProductActionListener.Defaults.onItemSelected with the item view's router; the clicked view is
 * ignored and the product is fixed when the listener is built.
 */
package app.basket.ui;

import android.view.View;

import app.ui.ProductActionListener;
import com.dorravex.android.ui.basket.BasketItemViewV2;
import com.dorravex.model.Product;

public final class ProductOpenListener implements View.OnClickListener {
    public final BasketItemViewV2 itemView;
    public final Product product;

    public ProductOpenListener(BasketItemViewV2 basketItemViewV2, Product product) {
        this.itemView = basketItemViewV2;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        ProductActionListener.Defaults.onItemSelected(this.itemView.getRouter(), this.product.id, false, 2, null);
    }
}
