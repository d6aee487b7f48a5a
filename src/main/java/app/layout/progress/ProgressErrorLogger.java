/*
 * Shared stateless RxJava consumer that logs each received Throwable at error level through
 * Timber.
 */
package app.layout.progress;

public final class ProgressErrorLogger implements io.reactivex.functions.Consumer {

    public static final ProgressErrorLogger instance = new ProgressErrorLogger();

    @Override
    public void accept(Object t) {
        timber.log.Timber.e((Throwable) t);
    }
}
