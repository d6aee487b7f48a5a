/*
 * Logs errors from ProductInfoBar's auction polling stream through Timber, using one shared
 * stateless instance.
 */
package app.ui.modules;

public final class ProductFetchErrorHandler implements io.reactivex.functions.Consumer {
    public static final ProductFetchErrorHandler INSTANCE = new ProductFetchErrorHandler();

    @Override
    public void accept(Object error) {
        timber.log.Timber.e((Throwable) error);
    }
}
