/*
 * Rx map step that extracts the products list from a ProductListContainer; ProductGridView uses
 * the shared INSTANCE to turn feed state into a product list.
 */
package app.ui.modules;

import app.product.ProductListContainer;

import com.dorravex.model.Product;

import io.reactivex.functions.Function;

import java.util.List;

public final class ProductListMapper implements Function<ProductListContainer, List<? extends Product>> {

    public static final ProductListMapper INSTANCE = new ProductListMapper();

    @Override
    public final List<Product> apply(ProductListContainer productListContainer) {
        return productListContainer.products;
    }
}
