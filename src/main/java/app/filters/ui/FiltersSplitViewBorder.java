/*
 * Supplies the path for the split view's border shape as two horizontal strokes spanning the full
 * size passed in.
 */
package app.filters.ui;

import w.g.e.n.a0_2;

// Draws the top and bottom edges of the split view.
public final class FiltersSplitViewBorder extends e0.w.c.j implements e0.w.b.q {
    public static final FiltersSplitViewBorder INSTANCE = new FiltersSplitViewBorder();

    public FiltersSplitViewBorder() {
        super(3);
    }

    @Override
    public Object H(Object pathArg, Object sizeArg, Object directionArg) {
        a0_2 path = (a0_2) pathArg;
        // The size arrives boxed and its packed long field d is read; e(size) is used as the far x
        // and c(size) as the lower y.
        long size = ((w.g.e.m.f) sizeArg).d;
        w.g.e.w.i layoutDirection = (w.g.e.w.i) directionArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$this$$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutDirection, "$noName_1");
        path.h(0.0f, 0.0f);
        path.o(w.g.e.m.f.e(size), 0.0f);
        path.h(0.0f, w.g.e.m.f.c(size));
        path.o(w.g.e.m.f.e(size), w.g.e.m.f.c(size));
        return kotlin.Unit.INSTANCE;
    }
}
