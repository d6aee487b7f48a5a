package app.layout.progress;

/**
 * Shared stateless instance. The argument must be a Throwable or the cast fails.
 */
public final class ProgressErrorLogger implements c0.d.v.e {

    public static final ProgressErrorLogger instance = new ProgressErrorLogger();

    @Override
    public void a(Object t) {
        l0.a.a.a((Throwable) t);
    }
}
