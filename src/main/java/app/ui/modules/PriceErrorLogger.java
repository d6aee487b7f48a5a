package app.ui.modules;

/**
 * Stateless shared handler; its argument must be a Throwable, or the cast fails.
 */
public final class PriceErrorLogger implements c0.d.v.e {
    public static final PriceErrorLogger INSTANCE = new PriceErrorLogger();

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        l0.a.a.a(throwable);
    }
}
