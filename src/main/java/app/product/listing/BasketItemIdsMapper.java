/*
 * Maps each basket emission to the total item quantity, adding up every line's quantity, for use
 * as the basket count on the listing; one shared INSTANCE is reused.
 */
package app.product.listing;

import com.dorravex.model.BasketItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BasketItemIdsMapper<T, R> implements Function<List<BasketItem>, Integer> {
    public static final BasketItemIdsMapper INSTANCE = new BasketItemIdsMapper<>();

    public BasketItemIdsMapper() {
    }

    @Override
    public final Integer apply(List<BasketItem> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable<BasketItem> iterable = it;
        ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (BasketItem item : iterable) {
            // For lines of quantity 2 and 3 the list is [2, 3] and the result is 5; an empty
            // basket gives 0.
            arrayList.add(Integer.valueOf(item.getQuantity()));
        }
        // Total quantity over all basket lines.
        return CollectionsKt.sumOfInt(arrayList);
    }
}
