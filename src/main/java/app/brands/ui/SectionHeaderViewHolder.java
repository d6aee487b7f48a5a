/*
 * Section header holder whose whole item view is a bare TextView spanning the parent's width;
 * BrandsAdapter sets its text, theme and top margin on bind.
 */
package app.brands.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public final class SectionHeaderViewHolder extends BrandsBaseViewHolder<BrandListRow.SectionRow> {

    public SectionHeaderViewHolder(@NotNull ViewGroup parent) {
        super(new TextView(parent.getContext()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        this.itemView.setLayoutParams(layoutParams);
    }

}
