package app.outfit.picker;

/**
 * Shared through INSTANCE and keeps no state.
 */
public final class ThrowableLogger implements c0.d.v.e {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    /**
     * The argument is cast to Throwable, and anything else throws ClassCastException.
     */
    @Override
    public void a(Object obj) {
        l0.a.a.a((Throwable) obj);
    }
}
