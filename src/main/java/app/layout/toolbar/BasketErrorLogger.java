package app.layout.toolbar;

/**
 * Shared stateless instance. The argument must be a Throwable.
 */
public final class BasketErrorLogger implements c0.d.v.e {

    public static final BasketErrorLogger instance = new BasketErrorLogger();

    @Override
    public void a(Object t) {
        l0.a.a.a((Throwable) t);
    }
}
