/*
 * Combiner for the listing's combineLatest. It pairs the latest products-and-filters pair with the
 * latest basket quantity total, giving the nested pair that ProductListRenderer unpacks.
 */
package app.product.listing;

import app.filter.model.ProductFilterOptions;
import app.product.ProductListContainer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

public final class CountPairCombiner<T1, T2, R> implements BiFunction<Pair<ProductListContainer, ProductFilterOptions>, Integer, Pair<Pair<ProductListContainer, ProductFilterOptions>, Integer>> {
    public static final CountPairCombiner INSTANCE = new CountPairCombiner<>();

    public CountPairCombiner() {
    }

    @Override
    public final Pair<Pair<ProductListContainer, ProductFilterOptions>, Integer> apply(Pair<ProductListContainer, ProductFilterOptions> data, Integer basketItemsCount) {
        // Both inputs are checked for null, so a missing value fails the stream here instead of
        // inside the renderer.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(basketItemsCount, "basketItemsCount");
        return new Pair<>(data, basketItemsCount);
    }
}
