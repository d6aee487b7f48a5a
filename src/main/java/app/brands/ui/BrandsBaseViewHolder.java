/*
 * Shared base for the brand list's four holder kinds; each ViewType ordinal serves as the
 * adapter's view-type int.
 */
package app.brands.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BrandsBaseViewHolder<DATA extends BrandListRow> extends RecyclerView.ViewHolder {

    public enum ViewType {
        FAST_SCROLLER, FEATURED_BRAND, SECTION, ITEM
    }

    public BrandsBaseViewHolder(View itemView) {
        super(itemView);
    }
}
