/*
 * Unwraps the item list from the flag and list pair that UnchangedBasketFilter let through,
 * logging once for each list it forwards.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.ProductBasketItem;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.List;

public final class UpdatedBasketExtractor implements Function<Pair<? extends Boolean, ? extends List<ProductBasketItem>>, List<ProductBasketItem>> {
    public static final UpdatedBasketExtractor INSTANCE = new UpdatedBasketExtractor();

    @Override
    public final List<ProductBasketItem> apply(Pair<? extends Boolean, ? extends List<ProductBasketItem>> pair) {
        Pair<? extends Boolean, ? extends List<ProductBasketItem>> pair2 = pair;
        Intrinsics.checkNotNullParameter(pair2, "it");
        Timber.d("Basket update being sent on");
        // The cast only widens the list's type for the return value; the list itself is passed on
        // as is.
        return (List<ProductBasketItem>) pair2.getSecond();
    }
}
