/*
 * Holder for a brand row: a full-width LinearLayout built in code around one TextView label, plus
 * the click callback that BrandItemClickListener calls. Text, background and theme are applied at
 * bind time, not here.
 */
package app.brands.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.brands.model.BrandState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BrandItemViewHolder extends BrandsBaseViewHolder<BrandListRow.ItemRow> {

    @NotNull
    public final Function1<BrandState, Unit> onClick;

    @NotNull
    public final TextView label;


    public BrandItemViewHolder(@NotNull ViewGroup parent, @NotNull Function1<? super BrandState, Unit> onClick) {
        super(new LinearLayout(parent.getContext()));
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = (Function1<BrandState, Unit>) onClick;
        TextView label = new TextView(this.itemView.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the label fills the row's width and is as
        // tall as its text.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        label.setLayoutParams(layoutParams);
        this.label = label;
        // The row itself also spans the parent's width. It is set here because a view created in
        // code has no layout params of its own yet.
        layoutParams = new ViewGroup.LayoutParams(-1, -2);
        this.itemView.setLayoutParams(layoutParams);
        ((LinearLayout) this.itemView).addView(this.label);
    }

}
