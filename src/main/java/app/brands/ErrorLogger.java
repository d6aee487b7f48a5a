package app.brands;

/**
 * Holds no state, so one shared instance serves every subscription. The argument must be a
 * Throwable.
 */
public final class ErrorLogger implements c0.d.v.e {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void a(Object t) {
        l0.a.a.a((Throwable) t);
    }
}
