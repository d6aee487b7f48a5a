/*
 * Maps a ProductListContainer to its products list for use in an RxJava map step; the one
 * stateless INSTANCE can be shared by every stream.
 */
package app.discover.ui;

import app.product.ProductListContainer;

import io.reactivex.functions.Function;

import com.dorravex.model.Product;

import java.util.List;

public final class ExtractValueFunction implements Function<ProductListContainer, List<Product>> {
    public static final ExtractValueFunction INSTANCE = new ExtractValueFunction();

    @Override
    public List<Product> apply(ProductListContainer obj) {
        ProductListContainer productListContainer = obj;
        return productListContainer.products;
    }
}
