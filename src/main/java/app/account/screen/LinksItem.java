/*
 * List item function that renders the view model state's links through ListKt.LinkList. It passes
 * a LinkClickHandler bound to the same view model, unless the flag check together with
 * composer.n() takes the composer.t() branch.
 */
package app.account.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.account.details.state.AccountViewModel;

public final class LinksItem extends Lambda implements Function3 {
    public final AccountViewModel viewModel;

    public LinksItem(AccountViewModel accountViewModel) {
        super(3);
        this.viewModel = accountViewModel;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        w.g.b.q0.l itemScope = (w.g.b.q0.l) o;
        w.g.d.g composer = (w.g.d.g) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (((changed | 6) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            // A new LinkClickHandler is created on every run of this branch, and 8 is passed as
            // the flag value.
            ListKt.LinkList(this.viewModel.getState().links, new LinkClickHandler(this.viewModel), composer, 8);
        }
        return Unit.INSTANCE;
    }
}
