/*
 * Handles a successful product lookup by opening the product screen by id in a new, cleared task
 * through onItemSelected and then finishing the splash activity.
 */
package app.homepage;

import com.dorravex.android.ui.SplashActivity;
import com.dorravex.model.Product;

public final class ProductDeepLinkSuccess implements io.reactivex.functions.Consumer {
    public final SplashActivity activity;

    public ProductDeepLinkSuccess(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        Product product2 = (Product) o;
        timber.log.Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("Product deep link success ", product2.id));
        this.activity.getRouter().onItemSelected(product2.id, true);
        this.activity.finish();
    }
}
