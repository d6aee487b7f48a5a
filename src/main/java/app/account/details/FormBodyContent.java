/*
 * Innermost step of the chain: reads the current AccountDetailsState from the view model's state
 * LiveData and, when there is one, passes the view model, the screen's localeUtil and that state
 * to AccountDetailsContentKt.AccountDetailsContent.
 */
package app.account.details;

import e0.r;
import e0.w.b.p;

import app.account.details.items.AccountDetailsContentKt;
import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;
import app.locale.LocaleUtil;

public final class FormBodyContent extends e0.w.c.j implements p {
    public final ComposeAccountDetailsFragment $screen;

    public FormBodyContent(ComposeAccountDetailsFragment $screen) {
        super(2);
        this.$screen = $screen;
    }

    @Override
    public Object S(Object composerObject, Object changed) {
        w.g.d.g composer = (w.g.d.g) composerObject;
        if ((((Number) changed).intValue() & 0xb ^ 2) == 0 && composer.n()) {
            composer.t();
        } else {
            // The state LiveData goes through w.g.d.l2.d.a with the composer, and getValue() on
            // the result may be null, which the next check handles.
            AccountDetailsState currentState = (AccountDetailsState) w.g.d.l2.d.a(
                    this.$screen.getViewModel().state, composer).getValue();
            // With no state, only d(552794626) runs before F(), so the form is left out; F()
            // closes both branches alike.
            if (currentState == null) {
                composer.d(552794626);
            } else {
                composer.d(-1783283233);
                ComposeAccountDetailsFragment screen = this.$screen;
                AccountDetailsViewModel viewModel = screen.getViewModel();
                LocaleUtil localeUtil = screen.localeUtil;
                // localeUtil must be set on the screen before this runs; if it is still null, the
                // Kotlin intrinsic throws UninitializedPropertyAccessException naming the
                // property.
                if (localeUtil == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localeUtil");
                    throw null;
                }
                AccountDetailsContentKt.AccountDetailsContent(viewModel, localeUtil, currentState, composer, 584);
            }
            composer.F();
        }
        return r.a;
    }
}
