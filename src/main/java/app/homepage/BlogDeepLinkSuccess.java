/*
 * Handles a successful blog post lookup by opening the main screen with a Blog deep link that
 * carries the post id, then closing the splash activity.
 */
package app.homepage;

import com.dorravex.android.ui.SplashActivity;
import com.dorravex.model.BlogPost;

public final class BlogDeepLinkSuccess implements io.reactivex.functions.Consumer {
    public final SplashActivity activity;

    public BlogDeepLinkSuccess(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        BlogPost blogPost2 = (BlogPost) o;
        timber.log.Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("Blog deep link success ", blogPost2.id));
        this.activity.getRouter().openMainWithDeepLink(DeepLinkType.Blog, blogPost2.id);
        this.activity.finish();
    }
}
