package app.discover.ui;

import app.product.ProductListContainer;

import io.reactivex.functions.Function;

/**
 * Maps each ProductListContainer to its products list. Any other input throws ClassCastException.
 */
public final class ExtractValueFunction implements Function {
    public static final ExtractValueFunction INSTANCE = new ExtractValueFunction();

    @Override
    public Object apply(Object obj) {
        ProductListContainer productListContainer = (ProductListContainer)obj;
        return productListContainer.products;
    }
}
