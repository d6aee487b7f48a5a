/*
 * Feeds a ViewPager one zoomable photo view per image config, so an empty list shows no pages.
 * instantiateItem builds each page's view on demand, loads it from that image's url, adds it to
 * the pager container and returns the view itself as the page key. isViewFromObject matches a view
 * against that key, and destroyItem removes it again.
 */
package app.outfit.picker;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorravex.model.config.ImageConfig;

import java.util.List;

public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    public final List<ImageConfig> images;

    public ImagePagerAdapter(Context context, List<ImageConfig> images) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
        this.context = context;
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "view");
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        me.relex.photodraweeview.PhotoDraweeView photoView = new me.relex.photodraweeview.PhotoDraweeView(this.context);
        // Both -1 values are MATCH_PARENT, so each photo fills the pager.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        photoView.setPhotoUri(Uri.parse(this.images.get(position).url));
        viewGroup.addView(photoView, params);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "obj");
        // Views double as keys, so a page matches only its own view.
        return kotlin.jvm.internal.Intrinsics.areEqual(view, obj);
    }
}
