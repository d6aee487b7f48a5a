/*
 * Sets up a grid-row view holder: it looks up the start and end cell views by id and registers a
 * CategoryGridCellBinder that fills them on each bind. The expanded flag given to the constructor
 * is carried into every binder this delegate creates.
 */
package app.discover.ui;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.CategoryGridCellView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class CategoryGridCellDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewHolder<CategoryGridAdapterModel>, Unit> {
    public final boolean $showExpanded;

    public CategoryGridCellDelegate(boolean z) {
        super(1);
        this.$showExpanded = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AdapterDelegateViewHolder<CategoryGridAdapterModel> adapterDelegateContext) {
        AdapterDelegateViewHolder<CategoryGridAdapterModel> adapterDelegate = adapterDelegateContext;
        Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
        // The two cell views are found here once and reused by the binder on every rebind of this
        // holder.
        adapterDelegate.bind(new CategoryGridCellBinder((CategoryGridCellView) adapterDelegate.findViewById(R.id.categoryGridRowViewStart), adapterDelegate, this.$showExpanded, (CategoryGridCellView) adapterDelegate.findViewById(R.id.categoryGridRowViewEnd)));
        return Unit.INSTANCE;
    }
}
