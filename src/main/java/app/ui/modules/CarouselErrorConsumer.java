/*
 * Writes any error from the category carousel's load to Timber at error level, through the one
 * shared INSTANCE.
 */
package app.ui.modules;

public final class CarouselErrorConsumer implements io.reactivex.functions.Consumer {
    public static final CarouselErrorConsumer INSTANCE = new CarouselErrorConsumer();

    @Override
    public void accept(Object error) {
        timber.log.Timber.e((Throwable) error);
    }
}
