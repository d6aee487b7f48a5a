/*
 * Adapts a non-category products container to the same pair shape that category feeds produce,
 * with null filter options, so one combiner and renderer serve both kinds of feed.
 */
package app.product.listing;

import app.filter.model.ProductFilterOptions;
import app.product.ProductListContainer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class ProductWithoutFilterMapper<T, R> implements Function<ProductListContainer, Pair<ProductListContainer, ProductFilterOptions>> {
    public static final ProductWithoutFilterMapper INSTANCE = new ProductWithoutFilterMapper<>();

    public ProductWithoutFilterMapper() {
    }

    @Override
    public final Pair<ProductListContainer, ProductFilterOptions> apply(ProductListContainer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The null filter makes the renderer report that no filters are applied.
        return new Pair<>(it, null);
    }
}
