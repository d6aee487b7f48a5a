/*
 * Binds a click callback to one item so it can be used where a no-argument action is expected:
 * invoke calls onItemClicked with the stored item and returns Unit. StartFragmentItemsColumn
 * creates one per item and passes it when building that item's modifier.
 */
package app.start.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.start.model.StartFragmentReadyStateItem;

public final class ItemClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<StartFragmentReadyStateItem, Unit> onItemClicked;
    public final StartFragmentReadyStateItem item;

    public ItemClickAction(Function1<? super StartFragmentReadyStateItem, Unit> lVar, StartFragmentReadyStateItem startFragmentReadyStateItem) {
        super(0);
        this.onItemClicked = (Function1<StartFragmentReadyStateItem, Unit>) lVar;
        this.item = startFragmentReadyStateItem;
    }

    @Override
    public Unit invoke() {
        this.onItemClicked.invoke(this.item);
        return Unit.INSTANCE;
    }
}
