/*
 * Stateless Rx error callback that only logs the throwable. Because it holds no state, the single
 * shared INSTANCE can be passed wherever one is needed.
 */
package app.account.menu;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
