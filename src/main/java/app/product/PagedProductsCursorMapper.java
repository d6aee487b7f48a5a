package app.product;

import app.filter.model.ProductFilterOptions;
import com.dorravex.model.PagedProducts;
import z.f.x0.f0.d.g;

public final class PagedProductsCursorMapper<T, R> implements c0.d.v.g {
    public final ProductFilterOptions filterOptions;
    public final SourceKey query;

    public PagedProductsCursorMapper(ProductFilterOptions productFilterOptions, SourceKey sourceKey) {
        this.filterOptions = productFilterOptions;
        this.query = sourceKey;
    }

    @Override
    public Object a(Object obj) {
        PagedProducts it = (PagedProducts) obj;
        g.k(it, "products");
        // The response's nextCursor is dropped here too; the page gets null as its cursor.
        return new kotlin.Pair(filterOptions, new ProductRepository2.ProductPage(query, it.products, null));
    }
}
