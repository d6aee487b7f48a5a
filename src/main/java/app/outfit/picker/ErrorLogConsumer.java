/*
 * RxJava error callback that casts the received object to a Throwable and logs it with Timber,
 * through one shared static instance.
 */
package app.outfit.picker;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
