package app.account2;

/**
 * Maps every throwable to e0.r.a, ignoring its content. It holds no state, so one instance is
 * shared.
 */
public final class ErrorSuppressor implements c0.d.v.g {
    public static final ErrorSuppressor instance = new ErrorSuppressor();

    @Override
    public final Object a(Object obj) {
        Throwable th = (Throwable) obj;
        z.f.x0.f0.d.g.k(th, "it");
        return e0.r.a;
    }
}
