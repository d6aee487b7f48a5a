package app.basket.ui;

public final class CheckoutToUnitFunction implements c0.d.v.g {
    public static final CheckoutToUnitFunction INSTANCE = new CheckoutToUnitFunction();

    @Override
    public Object a(Object value) {
        // Returns kotlin.Unit.INSTANCE for any input, discarding the checkout.
        return kotlin.Unit.INSTANCE;
    }
}
