/*
 * Writes any error from the category grid's load to Timber at error level, through the shared
 * INSTANCE.
 */
package app.ui.modules;

public final class CategoryGridErrorConsumer implements io.reactivex.functions.Consumer {
    public static final CategoryGridErrorConsumer INSTANCE = new CategoryGridErrorConsumer();

    @Override
    public void accept(Object error) {
        timber.log.Timber.e((Throwable) error);
    }
}
