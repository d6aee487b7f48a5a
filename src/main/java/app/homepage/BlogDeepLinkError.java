/*
 * Handles a failed blog post lookup for a deep link by logging the error with the link's url and
 * then restarting the main screen in a cleared task.
 */
package app.homepage;

import com.dorravex.android.ui.SplashActivity;

public final class BlogDeepLinkError implements io.reactivex.functions.Consumer {
    public final String url;
    public final SplashActivity activity;

    public BlogDeepLinkError(String str, SplashActivity splashActivity) {
        this.url = str;
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o, kotlin.jvm.internal.Intrinsics.stringPlus("Failed to blog deep link to ", this.url));
        this.activity.getRouter().restartMain();
    }
}
