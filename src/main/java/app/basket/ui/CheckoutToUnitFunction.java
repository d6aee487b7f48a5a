package app.basket.ui;

public final class CheckoutToUnitFunction implements io.reactivex.functions.Function {
    public static final CheckoutToUnitFunction INSTANCE = new CheckoutToUnitFunction();

    @Override
    public Object apply(Object value) {
        // Returns kotlin.Unit.INSTANCE for any input, discarding the checkout.
        return kotlin.Unit.INSTANCE;
    }
}
