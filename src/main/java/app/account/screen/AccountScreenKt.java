/*
 * Builds the account screen as one lazy column whose items are added in a fixed order: an optional
 * greeting, the contact methods, an optional logout entry, a shared separator and the link list.
 * The theme entry for ThemeStyle.HYPATIA is looked up once per call and captured by the item
 * lambdas. The greeting is added only when that entry and its greetingLabel are both non-null. The
 * logout entry is added only while the view model state has showLogout set. After emitting the
 * column, the function registers a Restart lambda that calls itself again with the same view
 * model.
 */
package app.account.screen;

import com.dorravex.model.config.AccountTheme;
import com.dorravex.model.config.theme.brands.LabelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.g.b.q0.v_2;
import w.g.d.q1;

import app.account.details.state.AccountViewModel;
import app.theme.ThemeLocals;
import app.homepage.ThemeStyle;

public final class AccountScreenKt {
    public static final void AccountScreenContent(AccountViewModel accountViewModel, w.g.d.g parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(accountViewModel, "viewModel");
        w.g.d.g composer = parentComposer.x(1792848381, "C(AccountScreenContent)");
        // get returns null when accountThemes has no entry for the style name; every use of label
        // below allows for that.
        AccountTheme label = composer.u(ThemeLocals.LocalTheme).accountThemes.get(ThemeStyle.HYPATIA.getStyleName());
        int modifierField = w.g.e.i.c_3;
        final class LazyColumnContent extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                v_2 scope = (v_2) o;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                AccountTheme accountTheme = label;
                if (accountTheme != null) {
                    LabelTheme labelTheme = accountTheme.greetingLabel;
                    if (labelTheme != null) {
                        AccountViewModel viewModel = accountViewModel;
                        // GreetingItem is added only after both the theme and its label are
                        // checked, so it never receives a null label.
                        v_2.a.a(scope, null, z.a.a.r.h(-985533755, true, null, new GreetingItem(viewModel, labelTheme)), 1, null);
                    }
                }
                v_2.a.a(scope, null, z.a.a.r.h(-985533048, true, null, new ContactMethodsItem(accountViewModel)), 1, null);
                // showLogout is read inside the column lambda each time that lambda runs, not when
                // AccountScreenContent starts.
                if (accountViewModel.getState().showLogout) {
                    v_2.a.a(scope, null, z.a.a.r.h(-985532507, true, null, new AccountInfoItem(label, accountViewModel)), 1, null);
                }
                AccountScreenSingletons singletons = AccountScreenSingletons.INSTANCE;
                // The separator is a shared static item from AccountScreenSingletons, not a new
                // lambda built on each call.
                v_2.a.a(scope, null, AccountScreenSingletons.separatorItem, 1, null);
                v_2.a.a(scope, null, z.a.a.r.h(-985532162, true, null, new LinksItem(accountViewModel)), 1, null);
                return Unit.INSTANCE;
            }

            public LazyColumnContent() {
                super(1);
            }
        }
        w.g.b.q0.k.a(z.h.a.e.d.t.a.D(z.a.a.r.m(w.g.e.i.a.m, 0.0F, 1), 0.0F, 24, 0.0F, 0.0F, 13), null, null, false,
                null, null, null, new LazyColumnContent(), composer, 2097158, 126);
        q1 scope = composer.p();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    w.g.d.g restartComposer = (w.g.d.g) o;
                    ((Number) o1).intValue();
                    // changed | 1 sets the lowest bit on the restarted call; for example, 8
                    // becomes 9.
                    AccountScreenKt.AccountScreenContent(accountViewModel, restartComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            scope.a(new Restart());
        }
    }
}
