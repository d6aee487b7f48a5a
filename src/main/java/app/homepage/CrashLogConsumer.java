package app.homepage;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer that passes each Throwable to Timber.e. Non-Throwable values fail the cast.
 */
public final class CrashLogConsumer implements Consumer {
    public static final CrashLogConsumer INSTANCE = new CrashLogConsumer();

    @Override
    public final void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
