/*
 * Function3 wrapper that renders AccountScreenContent with the view model taken from the
 * fragment's lazy holder, unless the flag check together with composer.n() sends it to
 * composer.t().
 */
package app.account.screen;

import w.g.b.p0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.account.details.state.AccountViewModel;

public final class AccountScreenItem extends Lambda implements Function3 {
    public final AccountFragment state;

    public AccountScreenItem(AccountFragment fragment) {
        super(3);
        this.state = fragment;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        y_2 it = (y_2) o;
        w.g.d.g composer = (w.g.d.g) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        if ((((changed & 0xe) == 0 ? changed | (composer.I(it) ? 4 : 2) : changed) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            // getValue on viewModelLazy resolves the view model at this point. 8 is passed as the
            // flag value.
            AccountScreenKt.AccountScreenContent((AccountViewModel) this.state.viewModelLazy.getValue(), composer, 8);
        }
        return Unit.INSTANCE;
    }
}
