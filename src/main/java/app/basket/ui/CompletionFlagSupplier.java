package app.basket.ui;

public final class CompletionFlagSupplier implements c0.d.v.d {
    public final e0.w.c.v_2 flag;

    public CompletionFlagSupplier(e0.w.c.v_2 completedFlag) {
        this.flag = completedFlag;
    }

    @Override
    public final boolean a() {
        // Reads the flag that CheckoutFulfilledConsumer writes. It is true once the checkout has a
        // completedAt.
        return this.flag.m;
    }
}
