/*
 * Builds the outline path for one group cell from the shared groups list and that cell's index.
 * Selection and list size are read each time H runs, not when the instance is made.
 */
package app.filters.ui;

import java.util.List;

import app.filter.state.FilterGroupState;
import w.g.e.n.a0_2;

// Draws a group cell's border: the right edge unless selected, the top edge, and the bottom edge for the last cell.
public final class GroupBorderDrawer extends e0.w.c.j implements e0.w.b.q {
    public final List<FilterGroupState> groups;
    public final int index;

    public GroupBorderDrawer(List<FilterGroupState> groups, int index) {
        super(3);
        this.groups = groups;
        this.index = index;
    }

    @Override
    public Object H(Object pathArg, Object sizeArg, Object directionArg) {
        a0_2 path = (a0_2) pathArg;
        long size = ((w.g.e.m.f) sizeArg).d;
        w.g.e.w.i layoutDirection = (w.g.e.w.i) directionArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$this$$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutDirection, "$noName_1");
        // With three groups, index 0 unselected gets the stroke at x = e(size) plus the top
        // stroke. Index 2 selected gets only the top stroke and the one at y = c(size).
        if (!this.groups.get(this.index).selected) {
            path.h(w.g.e.m.f.e(size), 0.0f);
            path.o(w.g.e.m.f.e(size), w.g.e.m.f.c(size));
        }
        path.h(0.0f, 0.0f);
        path.o(w.g.e.m.f.e(size), 0.0f);
        // This h call runs for every cell, but an o call follows it only for the last index.
        path.h(0.0f, w.g.e.m.f.c(size));
        if (this.index == this.groups.size() - 1) {
            path.o(w.g.e.m.f.e(size), w.g.e.m.f.c(size));
        }
        return kotlin.Unit.INSTANCE;
    }
}
