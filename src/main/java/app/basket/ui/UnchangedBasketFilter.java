/*
 * Passes only pairs whose flag is false. In loadBasketProducts this drops any emission in which at
 * least one quantity was lowered to stock.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.ProductBasketItem;

import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UnchangedBasketFilter implements Predicate<Pair<? extends Boolean, ? extends List<? extends ProductBasketItem>>> {
    public static final UnchangedBasketFilter INSTANCE = new UnchangedBasketFilter();

    @Override
    public boolean test(Pair<? extends Boolean, ? extends List<? extends ProductBasketItem>> pair) {
        Pair<? extends Boolean, ? extends List<? extends ProductBasketItem>> pair2 = pair;
        Intrinsics.checkNotNullParameter(pair2, "it");
        // The flag must not be null, because it is unboxed here.
        return !pair2.getFirst().booleanValue();
    }
}
