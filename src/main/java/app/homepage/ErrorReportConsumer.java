/*
 * Stateless shared RxJava consumer that logs each received Throwable at error level with Timber;
 * any other value fails the cast.
 */
package app.homepage;

import io.reactivex.functions.Consumer;

public final class ErrorReportConsumer implements Consumer {
    public static final ErrorReportConsumer INSTANCE = new ErrorReportConsumer();

    @Override
    public final void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
