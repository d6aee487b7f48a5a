/*
 * Logs errors from ProductInfoBar's variation-selection stream through Timber, using one shared
 * stateless instance.
 */
package app.ui.modules;

public final class VariantErrorHandler implements io.reactivex.functions.Consumer {
    public static final VariantErrorHandler INSTANCE = new VariantErrorHandler();

    @Override
    public void accept(Object error) {
        timber.log.Timber.e((Throwable) error);
    }
}
