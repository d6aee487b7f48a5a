/*
 * Converts a PagedProducts response into a pair of filter options and a ProductPage under the
 * stored source key, keeping the response's cursor.
 */
package app.product;

import app.filter.model.ProductFilterOptions;
import com.dorravex.model.PagedProducts;
import kotlin.jvm.internal.Intrinsics;

public final class PagedProductsPageMapper<T, R> implements io.reactivex.functions.Function<com.dorravex.model.PagedProducts, kotlin.Pair<app.filter.model.ProductFilterOptions, ProductRepository2.ProductPage>> {
    public final ProductFilterOptions filterOptions;
    public final SourceKey query;

    public PagedProductsPageMapper(ProductFilterOptions productFilterOptions, SourceKey sourceKey) {
        this.filterOptions = productFilterOptions;
        this.query = sourceKey;
    }

    @Override
    public kotlin.Pair<app.filter.model.ProductFilterOptions, ProductRepository2.ProductPage> apply(com.dorravex.model.PagedProducts obj) {
        PagedProducts it = (PagedProducts) obj;
        Intrinsics.checkNotNullParameter(it, "products");
        // The response's nextCursor becomes the page's third argument, where the other
        // PagedProducts mappers pass null.
        return new kotlin.Pair(filterOptions, new ProductRepository2.ProductPage(query, it.products, it.nextCursor));
    }
}
