/*
 * Stateless shared consumer that logs a failed info endpoint fetch before loadConfig's
 * onErrorReturn substitutes the cached config.
 */
package app.di;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class InfoEndpointErrorLogger implements Consumer {
    
    public static final InfoEndpointErrorLogger instance = new InfoEndpointErrorLogger();

    @Override
    public void accept(Object o) {
        Timber.e((Throwable) o, "Error thrown trying to fetch info endpoint - using cached value");
    }
}
