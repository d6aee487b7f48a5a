/*
 * Rx error handler for the first feed page that logs the throwable through Timber with a fixed
 * message; INSTANCE is shared.
 */
package app.instagram.feed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class InitialLoadErrorLogger implements Consumer<Throwable> {

    public static final InitialLoadErrorLogger INSTANCE = new InitialLoadErrorLogger();

    @Override
    public void accept(Throwable th) {
        Timber.e(th, "Failed to load initial results");
    }
}
