/*
 * Holder whose item view is a BrandsFastScrollerView built in code. It stores the letter callback
 * that BrandsAdapter attaches to that view on each bind.
 */
package app.brands.ui;

import android.content.Context;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FastScrollerViewHolder extends BrandsBaseViewHolder<BrandListRow.FastScrollerRow> {

    public final Function1<String, Unit> onLetterSelected;


    public FastScrollerViewHolder(@NotNull ViewGroup parent, @NotNull Function1<? super String, Unit> onLetterSelected) {
        super(new BrandsFastScrollerView(parent.getContext(), null, 0, 6));
        Intrinsics.checkNotNullParameter(onLetterSelected, "onLetterSelected");
        this.onLetterSelected = (Function1<String, Unit>) onLetterSelected;
        // Fills the parent's width, and its height wraps the scroller's content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        this.itemView.setLayoutParams(layoutParams);
    }

}
