/*
 * Exposes the completion BooleanRef as an RxJava BooleanSupplier, so that repeatUntil in
 * CheckoutManager stops polling once CheckoutFulfilledConsumer sets the flag.
 */
package app.basket.ui;

public final class CompletionFlagSupplier implements io.reactivex.functions.BooleanSupplier {
    public final kotlin.jvm.internal.Ref.BooleanRef flag;

    public CompletionFlagSupplier(kotlin.jvm.internal.Ref.BooleanRef completedFlag) {
        this.flag = completedFlag;
    }

    @Override
    public final boolean getAsBoolean() {
        return this.flag.element;
    }
}
