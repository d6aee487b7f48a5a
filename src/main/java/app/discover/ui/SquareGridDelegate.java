/*
 * Sets up the holder for a DiscoverMoreAdapterModel item: it finds the ColoredSquareGridView by id
 * once and registers a SquareGridBinder that fills it on every bind. It captures nothing, so one
 * shared INSTANCE serves every holder.
 */
package app.discover.ui;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.ColoredSquareGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class SquareGridDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewHolder<DiscoverMoreAdapterModel>, Unit> {
    public static final SquareGridDelegate INSTANCE = new SquareGridDelegate();

    public SquareGridDelegate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AdapterDelegateViewHolder<DiscoverMoreAdapterModel> adapterDelegateContext) {
        AdapterDelegateViewHolder<DiscoverMoreAdapterModel> adapterDelegate = adapterDelegateContext;
        Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
        adapterDelegate.bind(new SquareGridBinder((ColoredSquareGridView) adapterDelegate.findViewById(R.id.coloredSquareGridView), adapterDelegate));
        return Unit.INSTANCE;
    }
}
