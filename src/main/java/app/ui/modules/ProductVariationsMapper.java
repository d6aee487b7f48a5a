/*
 * Maps a product to its variation list so an Rx stream of products can become a stream of
 * variations, through the single shared INSTANCE.
 */
package app.ui.modules;

import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.List;

import io.reactivex.functions.Function;

public final class ProductVariationsMapper implements Function<Product, List<ProductVariationConfig>> {
    public static final ProductVariationsMapper INSTANCE;

    static {
        INSTANCE = new ProductVariationsMapper();
    }

    @Override
    public final List<ProductVariationConfig> apply(Product product) {
        return product.variations;
    }
}
