package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding of layout row_brands_list_featured_brand: the featured brand's image and its label
 * inside a vertical LinearLayout.
 */
public final class ViewBindingHolder {
    public final LinearLayout rootView;
    public final SimpleDraweeView imageView;
    public final TextView rowBrandsListFeaturedBrandLabel;

    public ViewBindingHolder(LinearLayout rootView, SimpleDraweeView imageView, TextView rowBrandsListFeaturedBrandLabel) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.rowBrandsListFeaturedBrandLabel = rowBrandsListFeaturedBrandLabel;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
