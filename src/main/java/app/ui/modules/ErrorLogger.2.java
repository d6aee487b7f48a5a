package app.ui.modules;

/**
 * One shared stateless instance. The argument is cast to Throwable, so any other object throws
 * ClassCastException.
 */
public final class ErrorLogger implements c0.d.v.e {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void a(Object obj) {
        l0.a.a.a((Throwable) obj);
    }
}
