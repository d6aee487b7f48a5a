/*
 * Passes each emitted product list to addProducts on the controller the view returns at that
 * moment; a value that is not a List throws ClassCastException.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.BasketRowView;

import app.product.list.ProductListController;

import java.util.List;

public final class ProductListConsumer implements io.reactivex.functions.Consumer {
    public final BasketRowView view;

    public ProductListConsumer(BasketRowView view) {
        this.view = view;
    }

    @Override
    public void accept(Object value) {
        List products = (List) value;
        ProductListController controller = this.view.getProductAdapterWrapper();
        controller.addProducts(products);
    }
}
