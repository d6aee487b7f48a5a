/*
 * Handles a successful collection lookup by opening that category through the navigator and then
 * finishing the splash activity.
 */
package app.homepage;

import com.dorravex.android.ui.SplashActivity;
import com.dorravex.model.Category;

public final class CollectionDeepLinkSuccess implements io.reactivex.functions.Consumer {
    public final SplashActivity activity;

    public CollectionDeepLinkSuccess(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        Category category2 = (Category) o;
        timber.log.Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("Collection deep link success ", category2.id));
        // Mask 2 only resets the title, which is already null; bit 4 is not set, so clearTask
        // stays true and the category opens in a fresh task.
        Navigator.openCategory$default(this.activity.getRouter(), category2.id, null, true, 2);
        this.activity.finish();
    }
}
