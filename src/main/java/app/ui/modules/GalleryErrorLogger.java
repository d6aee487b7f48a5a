/*
 * Logs errors from GalleryView's selected-index subscription through Timber at error level;
 * INSTANCE is one stateless shared instance.
 */
package app.ui.modules;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class GalleryErrorLogger implements Consumer<Throwable> {
    public static final GalleryErrorLogger INSTANCE = new GalleryErrorLogger();

    GalleryErrorLogger() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable th) {
        Timber.e(th);
    }
}
