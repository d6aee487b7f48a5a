/*
 * Stateless shared consumer that logs each failed info endpoint fetch in fetchAndCache before
 * retryWhen decides whether to retry.
 */
package app.di;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class RetryLogger implements Consumer {
    
    public static final RetryLogger instance = new RetryLogger();

    @Override
    public void accept(Object o) {
        Timber.e((Throwable) o, "Error thrown trying to fetch info endpoint - retrying");
    }
}
