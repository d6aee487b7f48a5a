/*
 * Holds the click callback for one value cell. The group object is stored directly, while the
 * value is fetched from values at index only when C fires.
 */
package app.filters.ui;

import java.util.List;

import app.filter.state.FilterGroupState;
import app.filter.state.FilterGroupValueState;

public final class GroupValueClickAction extends e0.w.c.j implements e0.w.b.a {
    public final e0.w.b.p<FilterGroupState, FilterGroupValueState, e0.r> onGroupValueClicked;
    public final FilterGroupState group;
    public final List<FilterGroupValueState> values;
    public final int index;

    public GroupValueClickAction(e0.w.b.p<? super FilterGroupState, ? super FilterGroupValueState, e0.r> onGroupValueClicked, FilterGroupState group, List<FilterGroupValueState> values, int index) {
        super(0);
        this.onGroupValueClicked = (e0.w.b.p<FilterGroupState, FilterGroupValueState, e0.r>) onGroupValueClicked;
        this.group = group;
        this.values = values;
        this.index = index;
    }

    @Override
    public Object C() {
        // Both arguments go to onGroupValueClicked in group-then-value order; index must lie
        // within values at that moment.
        this.onGroupValueClicked.S(this.group, this.values.get(this.index));
        return kotlin.Unit.INSTANCE;
    }
}
