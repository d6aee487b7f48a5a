package app.ui.modules;

/**
 * Error callback for the auction fetch. It casts the error to Throwable and passes it on, with no
 * UI change.
 */
public final class ProductFetchErrorHandler implements c0.d.v.e {
    public static final ProductFetchErrorHandler INSTANCE = new ProductFetchErrorHandler();

    @Override
    public void a(Object error) {
        l0.a.a.a((Throwable) error);
    }
}
