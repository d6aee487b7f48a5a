/*
 * Holds the click callback for one group cell. C fetches the group at index from the shared list
 * when it fires and passes it to onGroupClicked, so index must still be within the list's size at
 * that moment.
 */
package app.filters.ui;

import java.util.List;

import app.filter.state.FilterGroupState;

public final class GroupClickAction extends e0.w.c.j implements e0.w.b.a {
    public final e0.w.b.l<FilterGroupState, e0.r> onGroupClicked;
    public final List<FilterGroupState> groups;
    public final int index;

    public GroupClickAction(e0.w.b.l<? super FilterGroupState, e0.r> onGroupClicked, List<FilterGroupState> groups, int index) {
        super(0);
        this.onGroupClicked = (e0.w.b.l<FilterGroupState, e0.r>) onGroupClicked;
        this.groups = groups;
        this.index = index;
    }

    @Override
    public Object C() {
        this.onGroupClicked.invoke(this.groups.get(this.index));
        return kotlin.Unit.INSTANCE;
    }
}
