/*
 * Click listener for the V1 basket row body that reports the captured product's id as selected
 * through the row's router, ignoring which view was clicked.
 */
package app.basket.ui;

import android.view.View;

import com.dorravex.android.ui.basket.BasketItemView;
import com.dorravex.model.Product;

import app.ui.ProductActionListener;

public final class ProductClickListener implements View.OnClickListener {
    public final BasketItemView itemView;
    public final Product product;


    public ProductClickListener(BasketItemView basketItemView, Product product) {
        this.itemView = basketItemView;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // Uses the product captured at bind time, with false for the selection flag.
        ProductActionListener.Defaults.onItemSelected(itemView.getRouter(), product.id, false, 2, null);
    }
}
