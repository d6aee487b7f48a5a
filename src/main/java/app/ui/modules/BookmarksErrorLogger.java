/*
 * Logs errors from the bookmarks load in BookmarksRowView.setup through Timber at error level;
 * INSTANCE is one stateless shared instance.
 */
package app.ui.modules;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class BookmarksErrorLogger implements Consumer<Throwable> {
    public static final BookmarksErrorLogger INSTANCE = new BookmarksErrorLogger();

    BookmarksErrorLogger() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable th) {
        Timber.e(th);
    }
}
