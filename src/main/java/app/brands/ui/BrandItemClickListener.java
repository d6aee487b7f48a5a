/*
 * Per-row click listener that, on tap, hands the brand state of the row it was built with to the
 * holder's onClick callback, which BrandsAdapter supplies from onBrandClicked.
 */
package app.brands.ui;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BrandItemClickListener implements View.OnClickListener {

    public final BrandItemViewHolder viewHolder;

    public final BrandListRow.ItemRow item;

    @Override
    public final void onClick(@Nullable View v) {
        this.viewHolder.onClick.invoke(this.item.state);
    }

    public BrandItemClickListener(@NotNull BrandItemViewHolder viewHolder, @NotNull BrandListRow.ItemRow item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

}
