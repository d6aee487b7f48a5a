/*
 * On every bind, passes the holder's current DiscoverMoreAdapterModel grid items to the colored
 * square grid view. Payloads are only null-checked, so each bind sets the full item list again.
 */
package app.discover.ui;

import com.dorravex.android.ui.common.widget.ColoredSquareGridView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class SquareGridBinder extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
    public final AdapterDelegateViewHolder<DiscoverMoreAdapterModel> $adapterContext;
    public final ColoredSquareGridView $gridView;

    public SquareGridBinder(ColoredSquareGridView coloredSquareGridView, AdapterDelegateViewHolder<DiscoverMoreAdapterModel> adapterDelegateContext) {
        super(1);
        this.$gridView = coloredSquareGridView;
        this.$adapterContext = adapterDelegateContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "diffPayloads");
        // The model is fetched from the holder at bind time, so a recycled holder always gets its
        // current item's grid items.
        this.$gridView.setItems(this.$adapterContext.getItem().gridItems);
        return Unit.INSTANCE;
    }
}
