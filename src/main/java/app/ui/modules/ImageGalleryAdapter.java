/*
 * Pages through a list of image configs, one ImageGalleryItemView per position. Each page is built
 * on demand with the URL at its position, added to the container, and returned as its own key.
 * isViewFromObject therefore compares the page view with that key, and destroyItem removes the
 * same view.
 */
package app.ui.modules;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorravex.model.config.ImageConfig;
import com.dorravex.model.config.ModuleConfig;

import java.util.List;

public final class ImageGalleryAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final Context context;
    public final List<ImageConfig> images;

    public ImageGalleryAdapter(Context context, ModuleConfig moduleConfig, List<ImageConfig> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page view is created on every call; pages are not cached or reused here.
        ImageGalleryItemView view = new ImageGalleryItemView(context, null, 0, 0, 14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // position must be within images, and the page count comes from the same list.
        view.setup(images.get(position).url);

        container.addView(view);
        // Returning the view itself as the key is what lets isViewFromObject match page to view by
        // equality.
        return view;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return kotlin.jvm.internal.Intrinsics.areEqual(view, obj);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The key object passed back is the view added in instantiateItem, so it is cast and
        // removed directly.
        container.removeView((View) view);
    }
}
