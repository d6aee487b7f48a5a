/*
 * Casts each value it receives to Throwable and logs it with Timber, using one shared stateless
 * instance.
 */
package app.ui.modules;

public final class PriceErrorLogger implements io.reactivex.functions.Consumer {
    public static final PriceErrorLogger INSTANCE = new PriceErrorLogger();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        timber.log.Timber.e(throwable);
    }
}
