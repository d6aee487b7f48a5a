/*
 * Handles a click by making the target row the open one: it collapses every other row in the
 * owning fragment's expandableMenus, then expands the target.
 */
package app.discover.ui;

import android.view.View;

import app.layout.toolbar.ExpandableRowView;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandCollapseClickListener implements View.OnClickListener {
    public final DiscoverFragment owner;
    public final ExpandableRowView target;

    public ExpandCollapseClickListener(DiscoverFragment discoverFragment, ExpandableRowView expandableRowView) {
        this.owner = discoverFragment;
        this.target = expandableRowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        for (ExpandableRowView expandableRowView : (Iterable<ExpandableRowView>) this.owner.expandableMenus) {
            if (!Intrinsics.areEqual(expandableRowView, this.target)) {
                expandableRowView.setExpandCollapse(false);
            }
        }
        // Expanding last means the target ends expanded even if it is not in the list, and
        // clicking a row that is already open keeps it open.
        this.target.setExpandCollapse(true);
    }
}
