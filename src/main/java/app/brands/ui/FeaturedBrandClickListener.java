package app.brands.ui;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Click handler set on each bind. It passes the featured row's category id, not its image URL, to the
 * holder's callback.
 */
public final class FeaturedBrandClickListener implements View.OnClickListener {

    public final FeaturedBrandViewHolder viewHolder;

    public final BrandListRow.FeaturedBrandRow brand;

    public FeaturedBrandClickListener(@NotNull FeaturedBrandViewHolder viewHolder, @NotNull BrandListRow.FeaturedBrandRow brand) {
        this.viewHolder = viewHolder;
        this.brand = brand;
    }

    @Override
    public final void onClick(@Nullable View v) {
        this.viewHolder.onFeaturedBrandClicked.invoke(this.brand.data.categoryId);
    }

}
