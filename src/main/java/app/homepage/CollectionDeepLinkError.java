/*
 * Handles a failed collection lookup for a deep link by logging the throwable with the collection
 * id it was resolving and then restarting the main screen in a cleared task.
 */
package app.homepage;

import com.dorravex.android.ui.SplashActivity;

public final class CollectionDeepLinkError implements io.reactivex.functions.Consumer {
    public final String collectionId;
    public final SplashActivity activity;

    public CollectionDeepLinkError(String str, SplashActivity splashActivity) {
        this.collectionId = str;
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o, kotlin.jvm.internal.Intrinsics.stringPlus("Failed to collection deep link to ", this.collectionId));
        this.activity.getRouter().restartMain();
    }
}
