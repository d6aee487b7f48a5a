package app.ui.modules;

/**
 * Holds no state, so the single INSTANCE is shared by all callers.
 */
public final class LogErrorConsumer implements c0.d.v.e {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public void a(Object error) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        l0.a.a.a((Throwable) error);
    }
}
