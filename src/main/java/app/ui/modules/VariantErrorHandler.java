package app.ui.modules;

/**
 * Error callback for variation selections. It casts the error to Throwable and passes it on, with
 * no UI change.
 */
public final class VariantErrorHandler implements c0.d.v.e {
    public static final VariantErrorHandler INSTANCE = new VariantErrorHandler();

    @Override
    public void a(Object error) {
        l0.a.a.a((Throwable) error);
    }
}
