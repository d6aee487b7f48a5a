/*
 * Logs each error it receives through Timber at error level; the input must be a Throwable.
 */
package app.bookmarks.ui;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
