/*
 * Lets a checkout through only when its completedAt is non-null and non-empty, the same test
 * CheckoutFulfilledConsumer uses to set the completion flag.
 */
package app.basket.ui;

import com.dorravex.android.network.Checkout;

public final class CheckoutIdPresentPredicate implements io.reactivex.functions.Predicate {
    public static final CheckoutIdPresentPredicate INSTANCE = new CheckoutIdPresentPredicate();

    @Override
    public boolean test(Object value) {
        Checkout it = (Checkout) value;
        String completedAt = it.completedAt;
        return !(completedAt == null || completedAt.length() == 0);
    }
}
