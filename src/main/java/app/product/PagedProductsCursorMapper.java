/*
 * Maps a PagedProducts response to a pair of the filter options it was requested with and a
 * ProductPage stamped with the source key.
 */
package app.product;

import app.filter.model.ProductFilterOptions;
import com.dorravex.model.PagedProducts;
import kotlin.jvm.internal.Intrinsics;

public final class PagedProductsCursorMapper<T, R> implements io.reactivex.functions.Function<com.dorravex.model.PagedProducts, kotlin.Pair<app.filter.model.ProductFilterOptions, ProductRepository2.ProductPage>> {
    public final ProductFilterOptions filterOptions;
    public final SourceKey query;

    public PagedProductsCursorMapper(ProductFilterOptions productFilterOptions, SourceKey sourceKey) {
        this.filterOptions = productFilterOptions;
        this.query = sourceKey;
    }

    @Override
    public kotlin.Pair<app.filter.model.ProductFilterOptions, ProductRepository2.ProductPage> apply(com.dorravex.model.PagedProducts obj) {
        PagedProducts it = (PagedProducts) obj;
        Intrinsics.checkNotNullParameter(it, "products");
        // The products list goes into the page as is, and the page's third argument is null where
        // PagedProductsPageMapper passes the response's nextCursor.
        return new kotlin.Pair(filterOptions, new ProductRepository2.ProductPage(query, it.products, null));
    }
}
