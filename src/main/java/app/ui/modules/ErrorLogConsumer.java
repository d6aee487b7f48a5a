package app.ui.modules;

/**
 * Stateless shared instance that casts the error to Throwable before passing it on.
 */
public final class ErrorLogConsumer implements c0.d.v.e {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void a(Object error) {
        l0.a.a.a((Throwable) error);
    }
}
