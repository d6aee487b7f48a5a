package app.outfit.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;

import java.util.List;

import app.shop.settings.AppConfig;
import app.shop.util.DimensionUtils;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import e0.t.EmptyList;
import z.f.x0.f0.d.Intrinsics;

/**
 * Adapter that shows a list of product images.
 */
public final class ImageCarouselAdapter extends RecyclerView.Adapter {

    public AppConfig vennConfig;

    /**
     * Starts empty, so the carousel shows nothing until a list is assigned. Assigning a new list
     * doesn't redraw by itself; the adapter must be notified.
     */
    public List<String> imageUrls = EmptyList.INSTANCE;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductImageViewHolder productImageViewHolder = (ProductImageViewHolder) viewHolder;
        Intrinsics.k(productImageViewHolder, "holder");
        String imageUrl = this.imageUrls.get(i);
        Intrinsics.k(imageUrl, "imageUrl");
        ImageViewLoader.loadUrl$default(productImageViewHolder.productImage, imageUrl, 500, null, 4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.k(viewGroup, "parent");
        // vennConfig must be set before the first holder is created, otherwise this throws.
        AppConfig vennConfig2 = this.vennConfig;
        if (vennConfig2 != null) {
            Intrinsics.k(viewGroup, "viewGroup");
            Intrinsics.k(vennConfig2, "vennConfig");
            View view = ViewUtilsKt.inflateView$default(viewGroup, R.layout.view_holder_product_image, false, 2);

            // -2 wraps the width and -1 fills the height. The 8dp margins on each side leave 16dp
            // between neighbouring images.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -1);
            layoutParams.setMarginStart(DimensionUtils.dp(8));
            layoutParams.setMarginEnd(DimensionUtils.dp(8));
            view.setLayoutParams(layoutParams);

            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayout);
            Intrinsics.j(constraintLayout, "view.constraintLayout");
            ViewUtilsKt.setHeightMultiplier(constraintLayout, R.id.productImageView, vennConfig2.getInfo().imageHeightMultiplier);
            return new ProductImageViewHolder(view);
        }
        Intrinsics.r("vennConfig");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }

}
