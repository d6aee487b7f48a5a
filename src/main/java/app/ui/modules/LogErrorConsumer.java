/*
 * A singleton RxJava error consumer that casts each value to Throwable and logs it through Timber.
 */
package app.ui.modules;

public final class LogErrorConsumer implements io.reactivex.functions.Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public void accept(Object error) {
        timber.log.Timber.e((Throwable) error);
    }
}
