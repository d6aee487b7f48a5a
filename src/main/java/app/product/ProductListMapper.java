/*
 * Pairs a list of already resolved products with the fixed filter options in a ProductPage under
 * the stored source key, giving the same pair type as the PagedProducts mappers.
 */
package app.product;

import app.filter.model.ProductFilterOptions;
import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductListMapper<T, R> implements io.reactivex.functions.Function<java.util.List<com.dorravex.model.Product>, kotlin.Pair<app.filter.model.ProductFilterOptions, ProductRepository2.ProductPage>> {
    public final ProductFilterOptions filterOptions;
    public final SourceKey query;

    public ProductListMapper(ProductFilterOptions productFilterOptions, SourceKey sourceKey) {
        this.filterOptions = productFilterOptions;
        this.query = sourceKey;
    }

    @Override
    public kotlin.Pair<app.filter.model.ProductFilterOptions, ProductRepository2.ProductPage> apply(java.util.List<com.dorravex.model.Product> obj) {
        List<Product> products = (List) obj;
        Intrinsics.checkNotNullParameter(products, "products");
        // The list is stored as given and the page's third argument is null, since a plain list
        // carries no cursor.
        return new kotlin.Pair(filterOptions, new ProductRepository2.ProductPage(query, products, null));
    }
}
