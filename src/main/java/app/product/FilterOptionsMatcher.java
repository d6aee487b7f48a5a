/*
 * Combines the latest cached list of filter-option entries with the current filter options and
 * yields the page list of the first entry with equal options. It holds no state, so one shared
 * INSTANCE serves every caller.
 */
package app.product;

import app.filter.model.ProductFilterOptions;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

// Picks the cached pages stored for the given filter options, or an empty list.
public final class FilterOptionsMatcher<T1, T2, R> implements BiFunction {
    public static final FilterOptionsMatcher INSTANCE = new FilterOptionsMatcher();

    @Override
    public Object apply(Object t1, Object t2) {
        List<ProductRepository2.FilterOptionPages> latestCache = (List) t1;
        ProductFilterOptions filterOptions = (ProductFilterOptions) t2;
        Intrinsics.checkNotNullParameter(latestCache, "latestCache");
        Intrinsics.checkNotNullParameter(filterOptions, "filterOptions");
        // Scans in list order and stops at the first match, so a later entry with the same options
        // is never read.
        Iterator<ProductRepository2.FilterOptionPages> it = latestCache.iterator();
        while (true) {
            if (!it.hasNext()) {
                // When nothing matches, the result is an empty list.
                return kotlin.collections.CollectionsKt.emptyList();
            }
            ProductRepository2.FilterOptionPages next = it.next();
            if (Intrinsics.areEqual(next.filterOptions, filterOptions)) {
                ProductRepository2.FilterOptionPages filterOptionPages = next;
                // A matching entry with null pages also yields an empty list, so callers never get
                // null; e.g. entries A with pages p1 and B with null pages, looked up with options
                // B, give an empty list.
                List<ProductRepository2.ProductPage> list = filterOptionPages != null ? filterOptionPages.pages : null;
                return list != null ? list : kotlin.collections.CollectionsKt.emptyList();
            }
        }
    }
}
