/*
 * Holder for the featured-brand row. It inflates row_brands_list_featured_brand, looks up the
 * image and label views, and wraps them with the root in a ViewBindingHolder. The stored callback
 * is what FeaturedBrandClickListener calls with the category id.
 */
package app.brands.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;

import org.jetbrains.annotations.NotNull;

import app.databinding.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturedBrandViewHolder extends BrandsBaseViewHolder<BrandListRow.FeaturedBrandRow> {

    public final ViewBindingHolder binding;

    public final Function1<String, Unit> onFeaturedBrandClicked;

    public FeaturedBrandViewHolder(@NotNull ViewGroup parent, @NotNull Function1<? super String, Unit> onFeaturedBrandClicked) {

        // The view is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_brands_list_featured_brand, parent, false));
        Intrinsics.checkNotNullParameter(onFeaturedBrandClicked, "onFeaturedBrandClicked");
        this.onFeaturedBrandClicked = (Function1<String, Unit>) onFeaturedBrandClicked;
        View itemView = this.itemView;
        // Holds the id of the first view that could not be found.
        int missingId = R.id.imageView;
        SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageView);
        if (imageView != null) {
            // The id is advanced before the label lookup, so a missing label reports its own id
            // rather than the image's.
            missingId = R.id.row_brands_list_featured_brand_label;
            TextView label = (TextView) itemView.findViewById(R.id.row_brands_list_featured_brand_label);
            if (label != null) {
                // The root is cast to LinearLayout, so a layout with another root type throws
                // ClassCastException here.
                binding = new ViewBindingHolder((LinearLayout) itemView, imageView, label);
                return;
            }
        }
        // Reached only when a lookup returns null. If the image view is absent, the message names
        // the imageView resource.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
