/*
 * Transforms a modifier so that clicking the text it decorates runs ObserveAccountDetailsAction,
 * which sends a forgot-password request for the current email.
 */
package app.account.details.items;

import app.account.details.state2.AccountDetailsViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccountDetailsTextViewContent extends Lambda implements Function1 {
    public final AccountDetailsViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        // A new ObserveAccountDetailsAction is made on each invocation, bound to the captured
        // viewModel.
        w.g.e.i modifier = (w.g.e.i) o;
        // Makes the text clickable
        return w.g.b.p.c(modifier, false, null, null, new ObserveAccountDetailsAction(viewModel), 7);
    }

    public AccountDetailsTextViewContent(AccountDetailsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
