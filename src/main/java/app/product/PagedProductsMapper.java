package app.product;

import app.filter.model.ProductFilterOptions;
import com.dorravex.model.PagedProducts;
import z.f.x0.f0.d.g;

public final class PagedProductsMapper<T, R> implements c0.d.v.g {
    public final ProductFilterOptions filterOptions;
    public final SourceKey query;

    public PagedProductsMapper(ProductFilterOptions productFilterOptions, SourceKey sourceKey) {
        this.filterOptions = productFilterOptions;
        this.query = sourceKey;
    }

    @Override
    public Object a(Object obj) {
        PagedProducts it = (PagedProducts) obj;
        g.k(it, "products");
        // The response's nextCursor is not kept; the page is built with null as its cursor.
        return new kotlin.Pair(filterOptions, new ProductRepository2.ProductPage(query, it.products, null));
    }
}
