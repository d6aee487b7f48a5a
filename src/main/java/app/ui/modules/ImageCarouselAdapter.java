/*
 * A RecyclerView adapter for the carousel's horizontal image list. ImageCarouselView replaces its
 * images list as a whole and then calls notifyDataSetChanged. Each bound cell's width follows the
 * image's configured width, while its height always fills the parent.
 */
package app.ui.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import app.ui.ViewUtilsKt;

import java.util.List;

public final class ImageCarouselAdapter extends RecyclerView.Adapter<ImageCarouselViewHolder> {
    public List<ImageCarouselImageConfig> images;

    @Override
    public void onBindViewHolder(ImageCarouselViewHolder holder, int position) {
        ImageCarouselImageConfig imageConfig = images.get(position);
        // A positive width wraps the content; zero or less fills the parent, for example 120 gives
        // WRAP_CONTENT and 0 gives MATCH_PARENT.
        final int width = imageConfig.imageWidth > 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.imageView.setLayoutParams(layoutParams);
        holder.imageView.setup(imageConfig);
    }

    @Override
    public ImageCarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches the holder's view
        // itself.
        View view = ViewUtilsKt.inflateView(parent, R.layout.view_holder_v_image_carousel, false, 2);
        return new ImageCarouselViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The empty list set by the constructor reports zero items until images is replaced.
        return this.images.size();
    }

    public ImageCarouselAdapter() {
        // images starts as kotlin.collections.CollectionsKt.emptyList() until setupAsRecyclerView assigns the built list.
        this.images = kotlin.collections.CollectionsKt.emptyList();
    }
}
