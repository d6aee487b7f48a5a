/*
 * Records each polled checkout's completion in a shared BooleanRef and logs the result.
 * CompletionFlagSupplier reads the same ref to stop the polling loop in CheckoutManager.
 */
package app.basket.ui;

import com.dorravex.android.network.Checkout;

public final class CheckoutFulfilledConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.internal.Ref.BooleanRef completedFlag;
    public final String checkoutId;

    @Override
    public void accept(Object value) {
        Checkout finalCheckout = (Checkout) value;
        kotlin.jvm.internal.Ref.BooleanRef flag = this.completedFlag;
        String completedAt = finalCheckout.completedAt;
        // The flag is true only when completedAt is non-null and non-empty. It is overwritten on
        // every checkout, so a later incomplete checkout sets it back to false.
        flag.element = !(completedAt == null || completedAt.length() == 0);
        StringBuilder builder = new StringBuilder();
        String message = builder.append("Checkout ").append(this.checkoutId).append(" fulfilled: ").append(this.completedFlag.element).toString();
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
    }

    public CheckoutFulfilledConsumer(kotlin.jvm.internal.Ref.BooleanRef completedFlag, String checkoutId) {
        this.completedFlag = completedFlag;
        this.checkoutId = checkoutId;
    }
}
