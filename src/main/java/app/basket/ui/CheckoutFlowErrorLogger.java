package app.basket.ui;

/**
 * Stateless consumer for errors on the completed-flow subscription. Casts each value to Throwable.
 */
public final class CheckoutFlowErrorLogger implements c0.d.v.e {

    public static final CheckoutFlowErrorLogger INSTANCE = new CheckoutFlowErrorLogger();

    @Override
    public void a(Object o) {
        l0.a.a.a((Throwable) o);
    }
}
