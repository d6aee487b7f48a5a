/*
 * Logs each received Throwable through Timber at error level; any other input fails the cast.
 */
package app.bookmarks.ui;

public final class ThrowableLogConsumer implements io.reactivex.functions.Consumer {
    public static final ThrowableLogConsumer instance = new ThrowableLogConsumer();

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
