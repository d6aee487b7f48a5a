/*
 * Wraps each PagedProducts result, together with the fixed filter options, into a pair whose
 * ProductPage carries the stored source key and the response's products.
 */
package app.product;

import app.filter.model.ProductFilterOptions;
import com.dorravex.model.PagedProducts;
import kotlin.jvm.internal.Intrinsics;

public final class PagedProductsMapper<T, R> implements io.reactivex.functions.Function<com.dorravex.model.PagedProducts, kotlin.Pair<app.filter.model.ProductFilterOptions, ProductRepository2.ProductPage>> {
    public final ProductFilterOptions filterOptions;
    public final SourceKey query;

    public PagedProductsMapper(ProductFilterOptions productFilterOptions, SourceKey sourceKey) {
        this.filterOptions = productFilterOptions;
        this.query = sourceKey;
    }

    @Override
    public kotlin.Pair<app.filter.model.ProductFilterOptions, ProductRepository2.ProductPage> apply(com.dorravex.model.PagedProducts obj) {
        PagedProducts it = (PagedProducts) obj;
        Intrinsics.checkNotNullParameter(it, "products");
        // The response's nextCursor is not copied: the page's third argument is null, unlike in
        // PagedProductsPageMapper.
        return new kotlin.Pair(filterOptions, new ProductRepository2.ProductPage(query, it.products, null));
    }
}
