/*
 * Logs a failed blog category fetch, with its stack trace, at error level through Timber.
 */
package app.blog.ui;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class BlogErrorLogger implements Consumer<Throwable> {
    public static final BlogErrorLogger instance = new BlogErrorLogger();

    @Override
    public void accept(Throwable th) {
        Timber.e(th, "Could not fetch blog categories");
    }
}
