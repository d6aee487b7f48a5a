package app.layout.toolbar;

import com.dorravex.model.BasketItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a basket item list into the total quantity of its items.
 */
public final class BasketItemIdMapper implements io.reactivex.functions.Function {

    public static final BasketItemIdMapper instance = new BasketItemIdMapper();

    @Override
    public Object apply(Object t) {
        Iterable items = (List) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "it");
        ArrayList<Integer> quantities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        // Reads quantity only. An empty list yields 0.
        for (BasketItem item : (Iterable<BasketItem>) items) {
            quantities.add(Integer.valueOf(item.quantity));
        }
        return kotlin.collections.CollectionsKt.sumOfInt(quantities);
    }
}
