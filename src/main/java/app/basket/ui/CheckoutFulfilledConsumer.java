package app.basket.ui;

import com.dorravex.android.network.Checkout;

public final class CheckoutFulfilledConsumer implements c0.d.v.e {
    public final e0.w.c.v_2 completedFlag;
    public final String checkoutId;

    @Override
    public void a(Object value) {
        Checkout finalCheckout = (Checkout) value;
        e0.w.c.v_2 flag = this.completedFlag;
        String completedAt = finalCheckout.completedAt;
        // Every checkout received overwrites the flag, so it reflects only the latest response. A
        // later empty completedAt sets it back to false.
        flag.m = !(completedAt == null || completedAt.length() == 0);
        StringBuilder builder = new StringBuilder();
        String message = builder.append("Checkout ").append(this.checkoutId).append(" fulfilled: ").append(this.completedFlag.m).toString();
        Object[] args = new Object[0];
        l0.a.a.c.a(message, args);
    }

    public CheckoutFulfilledConsumer(e0.w.c.v_2 completedFlag, String checkoutId) {
        this.completedFlag = completedFlag;
        this.checkoutId = checkoutId;
    }
}
