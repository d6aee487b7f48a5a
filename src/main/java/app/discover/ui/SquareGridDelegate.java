package app.discover.ui;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.ColoredSquareGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import z.f.x0.f0.d.g;
import z.i.a.f.a;

public final class SquareGridDelegate extends Lambda implements Function1<a<DiscoverMoreAdapterModel>, Unit> {
    public static final SquareGridDelegate INSTANCE = new SquareGridDelegate();

    public SquareGridDelegate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(a<DiscoverMoreAdapterModel> adapterDelegateContext) {
        a<DiscoverMoreAdapterModel> adapterDelegate = adapterDelegateContext;
        g.k(adapterDelegate, "$this$adapterDelegate");
        // The ColoredSquareGridView is looked up once here and captured by the binder. Every later
        // bind of this item reuses that view.
        adapterDelegate.a(new SquareGridBinder((ColoredSquareGridView) adapterDelegate.b(R.id.coloredSquareGridView), adapterDelegate));
        return Unit.INSTANCE;
    }
}
