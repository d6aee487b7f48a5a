package app.basket.ui;

public final class ConstantTrueFunction extends e0.w.c.j implements e0.w.b.q {
    public static final ConstantTrueFunction INSTANCE = new ConstantTrueFunction();

    public ConstantTrueFunction() {
        super(3);
    }

    @Override
    public Object H(Object recyclerView, Object flag, Object view) {
        // Always returns TRUE, whatever the three arguments are.
        return Boolean.TRUE;
    }
}
