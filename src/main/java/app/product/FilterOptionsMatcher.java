package app.product;

import app.filter.model.ProductFilterOptions;
import c0.d.v.b;
import e0.t.v_2;
import z.f.x0.f0.d.g;

import java.util.Iterator;
import java.util.List;

// Picks the cached pages stored for the given filter options, or an empty list.
public final class FilterOptionsMatcher<T1, T2, R> implements b {
    public static final FilterOptionsMatcher INSTANCE = new FilterOptionsMatcher();

    @Override
    public Object a(Object t1, Object t2) {
        List<ProductRepository2.FilterOptionPages> latestCache = (List) t1;
        ProductFilterOptions filterOptions = (ProductFilterOptions) t2;
        g.k(latestCache, "latestCache");
        g.k(filterOptions, "filterOptions");
        // The first entry whose filterOptions match wins; later entries with the same options are
        // never read.
        Iterator<ProductRepository2.FilterOptionPages> it = latestCache.iterator();
        while (true) {
            if (!it.hasNext()) {
                // When nothing matches, the result is v_2.m.
                return v_2.m;
            }
            ProductRepository2.FilterOptionPages next = it.next();
            if (g.f(next.filterOptions, filterOptions)) {
                ProductRepository2.FilterOptionPages filterOptionPages = next;
                List<ProductRepository2.ProductPage> list = filterOptionPages != null ? filterOptionPages.pages : null;
                // A matching entry with null pages gives the same result as no match.
                return list != null ? list : v_2.m;
            }
        }
    }
}
