package app.homepage;

import com.dorravex.android.ui.SplashActivity;

/**
 * Logs the failure with the collection id and falls back to a restarted main screen.
 */
public final class CollectionDeepLinkError implements c0.d.v.e {
    public final String collectionId;
    public final SplashActivity activity;

    public CollectionDeepLinkError(String str, SplashActivity splashActivity) {
        this.collectionId = str;
        this.activity = splashActivity;
    }

    @Override
    public void a(Object o) {
        l0.a.a.b((Throwable) o, kotlin.jvm.internal.Intrinsics.stringPlus("Failed to collection deep link to ", this.collectionId));
        this.activity.getRouter().restartMain();
    }
}
