package app.outfit.picker;

/**
 * Shared through INSTANCE and keeps no state.
 */
public final class ErrorLogger implements c0.d.v.e {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    /**
     * The argument is cast to Throwable, and anything else throws ClassCastException.
     */
    @Override
    public void a(Object obj) {
        l0.a.a.a((Throwable) obj);
    }
}
