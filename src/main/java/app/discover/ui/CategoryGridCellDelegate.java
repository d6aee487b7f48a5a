package app.discover.ui;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.CategoryGridCellView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import z.f.x0.f0.d.g;
import z.i.a.f.a;

public final class CategoryGridCellDelegate extends Lambda implements Function1<a<CategoryGridAdapterModel>, Unit> {
    public final boolean $showExpanded;

    public CategoryGridCellDelegate(boolean z) {
        super(1);
        this.$showExpanded = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(a<CategoryGridAdapterModel> adapterDelegateContext) {
        a<CategoryGridAdapterModel> adapterDelegate = adapterDelegateContext;
        g.k(adapterDelegate, "$this$adapterDelegate");
        // The start and end cell views are looked up once here. They are captured with the
        // showExpanded flag by the binder registered for this delegate.
        adapterDelegate.a(new CategoryGridCellBinder((CategoryGridCellView) adapterDelegate.b(R.id.categoryGridRowViewStart), adapterDelegate, this.$showExpanded, (CategoryGridCellView) adapterDelegate.b(R.id.categoryGridRowViewEnd)));
        return Unit.INSTANCE;
    }
}
