/*
 * A zero-argument click callback: on invoke it reads the element at a fixed index in a captured
 * list, passes it to a one-argument handler, and returns Unit.
 */
package app.filters.ui;

import app.filter.state.FilterGroupValueState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function0 {
    public final Function1<FilterGroupValueState, Unit> onClick;
    public final List<FilterGroupValueState> items;
    /**
     * The position is fixed when the action is built, but the list is read only on invoke, so a
     * list that has shrunk to index or fewer elements makes get throw IndexOutOfBoundsException.
     */
    public final int index;

    public ItemClickAction(Function1<? super FilterGroupValueState, Unit> onItemClicked, List<FilterGroupValueState> list, int position) {
        super(0);
        this.onClick = (Function1<FilterGroupValueState, Unit>) onItemClicked;
        this.items = list;
        this.index = position;
    }

    @Override // Function0
    public Object invoke() {
        this.onClick.invoke(this.items.get(this.index));
        return Unit.INSTANCE;
    }
}
