package app.discover.ui;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.CategoryRowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import z.f.x0.f0.d.g;
import z.i.a.f.a;

public final class CategoryRowDelegate extends Lambda implements Function1<a<CategoryAdapterModel>, Unit> {
    public final boolean $showExpanded;

    public CategoryRowDelegate(boolean z) {
        super(1);
        this.$showExpanded = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(a<CategoryAdapterModel> adapterDelegateContext) {
        a<CategoryAdapterModel> adapterDelegate = adapterDelegateContext;
        g.k(adapterDelegate, "$this$adapterDelegate");
        // The CategoryRowView is looked up here once and captured by the binder, together with the
        // showExpanded flag given to this delegate.
        adapterDelegate.a(new CategoryRowBinder((CategoryRowView) adapterDelegate.b(R.id.categoryRowView), adapterDelegate, this.$showExpanded));
        return Unit.INSTANCE;
    }
}
