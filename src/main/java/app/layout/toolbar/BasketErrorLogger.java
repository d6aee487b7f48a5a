/*
 * Shared stateless RxJava consumer that logs received Throwables through Timber at error level.
 */
package app.layout.toolbar;

public final class BasketErrorLogger implements io.reactivex.functions.Consumer {

    public static final BasketErrorLogger instance = new BasketErrorLogger();

    @Override
    public void accept(Object t) {
        timber.log.Timber.e((Throwable) t);
    }
}
