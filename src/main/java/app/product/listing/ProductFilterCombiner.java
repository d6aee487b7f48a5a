/*
 * Combiner used for category feeds. It pairs each products container with the category's current
 * filter options, so the renderer can tell whether the filters differ from the defaults.
 */
package app.product.listing;

import app.filter.model.ProductFilterOptions;
import app.product.ProductListContainer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

public final class ProductFilterCombiner<T1, T2, R> implements BiFunction<ProductListContainer, ProductFilterOptions, Pair<ProductListContainer, ProductFilterOptions>> {
    public static final ProductFilterCombiner INSTANCE = new ProductFilterCombiner<>();

    public ProductFilterCombiner() {
    }

    @Override
    public final Pair<ProductListContainer, ProductFilterOptions> apply(ProductListContainer product, ProductFilterOptions filter) {
        Intrinsics.checkNotNullParameter(product, "product");
        // A null value in either input throws, which ends the category stream before anything is
        // rendered.
        Intrinsics.checkNotNullParameter(filter, "filter");
        return new Pair<>(product, filter);
    }
}
