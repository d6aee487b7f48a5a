/*
 * RxJava error callback that casts the received object to a Throwable and logs it with Timber,
 * through one shared static instance.
 */
package app.outfit.picker;

public final class ErrorLogConsumerV2 implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumerV2 instance = new ErrorLogConsumerV2();

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
