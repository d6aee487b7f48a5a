/*
 * Feeds a RecyclerView one image per URL: onCreateViewHolder inflates a product-image cell sized
 * from the app config's height multiplier, onBindViewHolder loads the URL at the bound position
 * into that cell, and getItemCount follows the list. The vennConfig field must be set before the
 * first cell is created.
 */
package app.outfit.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;

import java.util.List;

import app.settings.AppConfig;
import app.ui.DimensionUtils;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that shows a list of product images.
 */
public final class ImageCarouselAdapter extends RecyclerView.Adapter {

    public AppConfig vennConfig;

    /**
     * Starts empty, so the adapter reports zero items until callers assign a list; bound positions
     * index straight into it.
     */
    public List<String> imageUrls = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns ProductImageViewHolder instances.
        ProductImageViewHolder productImageViewHolder = (ProductImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(productImageViewHolder, "holder");
        String imageUrl = this.imageUrls.get(i);
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        ImageViewLoader.loadUrl(productImageViewHolder.productImage, imageUrl, 500, null, 4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AppConfig vennConfig2 = this.vennConfig;
        if (vennConfig2 != null) {
            Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
            Intrinsics.checkNotNullParameter(vennConfig2, "vennConfig");
            View view = ViewUtilsKt.inflateView$default(viewGroup, R.layout.view_holder_product_image, false, 2);

            // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so each cell is as wide as
            // its image and fills the carousel's height, with 8dp on both sides.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -1);
            layoutParams.setMarginStart(DimensionUtils.dp(8));
            layoutParams.setMarginEnd(DimensionUtils.dp(8));
            view.setLayoutParams(layoutParams);

            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "view.constraintLayout");
            ViewUtilsKt.setHeightMultiplier(constraintLayout, R.id.productImageView, vennConfig2.getInfo().heightMultiplier);
            return new ProductImageViewHolder(view);
        }
        // Reached when vennConfig was never assigned; no cell can be built without its height
        // multiplier.
        Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }

}
