/*
 * Fills one grid row each time its holder is bound: it reads the holder's current
 * CategoryGridAdapterModel and passes the start and end categories to the two cell views, both
 * with the same expanded flag. The diff payloads are only null-checked, so every rebind redraws
 * both cells in full.
 */
package app.discover.ui;

import com.dorravex.android.ui.discover.CategoryGridCellView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class CategoryGridCellBinder extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
    public final AdapterDelegateViewHolder<CategoryGridAdapterModel> $adapterContext;
    public final CategoryGridCellView $endView;
    public final boolean $showExpanded;
    public final CategoryGridCellView $startView;

    public CategoryGridCellBinder(CategoryGridCellView categoryGridCellView, AdapterDelegateViewHolder<CategoryGridAdapterModel> adapterDelegateContext, boolean z, CategoryGridCellView categoryGridCellView2) {
        super(1);
        this.$startView = categoryGridCellView;
        this.$adapterContext = adapterDelegateContext;
        this.$showExpanded = z;
        this.$endView = categoryGridCellView2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "diffPayloads");
        // The item is read from the holder at bind time, so a recycled holder shows its new model;
        // categoryEnd is null when the row holds an odd last category, and it is passed on as is.
        this.$startView.bind(this.$adapterContext.getItem().categoryStart, this.$showExpanded);
        this.$endView.bind(this.$adapterContext.getItem().categoryEnd, this.$showExpanded);
        return Unit.INSTANCE;
    }
}
