package app.basket.ui;

/**
 * Stateless shared consumer that casts each emitted value to Throwable.
 */
public final class ThrowableLogger implements c0.d.v.e {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public void a(Object o) {
        l0.a.a.a((Throwable) o);
    }
}
