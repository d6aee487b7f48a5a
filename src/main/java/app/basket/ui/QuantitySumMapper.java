/*
 * Turns a basket list into its total quantity. An empty list gives 0, and items [2, 3] give 5.
 */
package app.basket.ui;

import com.dorravex.model.BasketItem;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QuantitySumMapper implements Function<List<? extends BasketItem>, Integer> {
    public static final QuantitySumMapper INSTANCE = new QuantitySumMapper();

    @Override
    public final Integer apply(List<? extends BasketItem> list) {
        List<? extends BasketItem> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "basket");
        int total = 0;
        for (BasketItem basketItem : list2) {
            total += basketItem.quantity;
        }
        return total;
    }
}
