/*
 * Sets up a single-row view holder: it finds the CategoryRowView by id and registers a
 * CategoryRowBinder that refills it on every bind. The expanded flag from the constructor is
 * handed to each binder.
 */
package app.discover.ui;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.CategoryRowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class CategoryRowDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewHolder<CategoryAdapterModel>, Unit> {
    /**
     * Passed unchanged to every binder, which stores it on the row view as subChild.
     */
    public final boolean $showExpanded;

    public CategoryRowDelegate(boolean z) {
        super(1);
        this.$showExpanded = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AdapterDelegateViewHolder<CategoryAdapterModel> adapterDelegateContext) {
        AdapterDelegateViewHolder<CategoryAdapterModel> adapterDelegate = adapterDelegateContext;
        Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
        adapterDelegate.bind(new CategoryRowBinder((CategoryRowView) adapterDelegate.findViewById(R.id.categoryRowView), adapterDelegate, this.$showExpanded));
        return Unit.INSTANCE;
    }
}
