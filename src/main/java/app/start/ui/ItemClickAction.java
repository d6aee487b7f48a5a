package app.start.ui;

import e0.r;
import e0.w.b.a;
import e0.w.b.l;
import e0.w.c.j;

import app.start.model.StartFragmentReadyStateItem;

/**
 * Binds one item to the click callback, so each row reports its own item rather than a shared one.
 */
public final class ItemClickAction extends j implements a<r> {
    public final l<StartFragmentReadyStateItem, r> onItemClicked;
    public final StartFragmentReadyStateItem item;

    public ItemClickAction(l<? super StartFragmentReadyStateItem, r> lVar, StartFragmentReadyStateItem startFragmentReadyStateItem) {
        super(0);
        this.onItemClicked = (l<StartFragmentReadyStateItem, r>) lVar;
        this.item = startFragmentReadyStateItem;
    }

    @Override
    public r C() {
        this.onItemClicked.invoke(this.item);
        return r.a;
    }
}
