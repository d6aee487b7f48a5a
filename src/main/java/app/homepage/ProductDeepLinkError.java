/*
 * Handles a failed product lookup for a deep link by logging the throwable with the product id it
 * tried to load and then restarting the main screen in a cleared task.
 */
package app.homepage;

import com.dorravex.android.ui.SplashActivity;

public final class ProductDeepLinkError implements io.reactivex.functions.Consumer {
    public final String productId;
    public final SplashActivity activity;

    public ProductDeepLinkError(String str, SplashActivity splashActivity) {
        this.productId = str;
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o, kotlin.jvm.internal.Intrinsics.stringPlus("Failed to product deep link to ", this.productId));
        this.activity.getRouter().restartMain();
    }
}
