package app.layout.toolbar;

import com.dorravex.model.BasketItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a basket item list into a list of each item's quantity.
 */
public final class BasketItemIdMapper implements c0.d.v.g {

    public static final BasketItemIdMapper instance = new BasketItemIdMapper();

    @Override
    public Object a(Object t) {
        Iterable items = (List) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "it");
        ArrayList<Integer> quantities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        // Keeps list order and reads quantity only. An empty list yields an empty list.
        for (BasketItem item : (Iterable<BasketItem>) items) {
            quantities.add(Integer.valueOf(item.quantity));
        }
        return e0.t.t.A0(quantities);
    }
}
