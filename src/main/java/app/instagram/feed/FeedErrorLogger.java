/*
 * Rx error handler that logs each throwable through Timber at error level; INSTANCE is shared
 * since it holds no state.
 */
package app.instagram.feed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class FeedErrorLogger implements Consumer<Throwable> {

    public static final FeedErrorLogger INSTANCE = new FeedErrorLogger();

    @Override
    public void accept(Throwable th) {
        Timber.e(th);
    }
}
