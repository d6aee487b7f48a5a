/*
 * Builds the account-details screen as one vertical lazy list. AccountDetailsContent reads the app
 * config from the composition local and picks the account-details theme stored under the HYPATIA
 * style name. It then fills the list through LazyColumnContent in a fixed order, with spacer
 * singletons between the content items: header, account title and description, account info,
 * about-you title and description, label and field pairs for first name, last name and the extra
 * field, and finally the submit button. The field items share the view model and the state. For
 * example, the first-name field writes each edit into the view model's state. After the list is
 * declared, ContentRecomposeBlock is handed to the scope the composer returns, when there is one,
 * so that the composable can run again with the same arguments.
 */
package app.account.details.items;

import com.dorravex.model.config.AccountDetailsTheme;

import w.g.d.ScopeUpdateScope;
import w.g.d.Composer;
import w.g.b.q0.LazyListScope;
import w.g.e.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.store.client.config.ConfigLocals;
import app.di.StoreLocaleManager;
import app.homepage.ThemeStyle;
import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;

public final class AccountDetailsContentKt {
    /**
     * The viewModel, localeUtil and state parameters must be non-null. The int i carries the
     * caller's flags and is passed back with bit 1 set when the content runs again.
     */
    public static final void AccountDetailsContent(AccountDetailsViewModel accountDetailsViewModel, StoreLocaleManager storeLocaleManager, AccountDetailsState accountDetailsState, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(accountDetailsViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(storeLocaleManager, "localeUtil");
        Intrinsics.checkNotNullParameter(accountDetailsState, "state");
        // The composer returned here, not the one passed in, is used for the rest of the method,
        // including the scope check at the end.
        Composer restarted = composer.x(599448055, "C(AccountDetailsContent)P(2)");
        // The map lookup can yield null when no theme is stored under the HYPATIA style name. The
        // label, description and field items shown then pass null styles rather than failing.
        AccountDetailsTheme accountDetailsTheme = restarted.u(ConfigLocals.LocalAppConfig).accountDetailsThemes.get(ThemeStyle.HYPATIA.getStyleName());
        b0.a.a.c.j insets = restarted.u(b0.a.a.c.a.a_4);
        int modifierInit = Modifier.c_3;
        Modifier modifier = z.a.a.r.m(Modifier.a.m, 0.0f, 1);
        float f = 30;
        // Builds the list: each content item is separated by a composable from the singletons
        final class LazyColumnContent extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ComposableSingletons$AccountDetailsContentKt singletons = ComposableSingletons$AccountDetailsContentKt.INSTANCE;
                // The call order here is the on-screen order, so moving a line moves that item or
                // spacer in the list.
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerTop, 1, null);
                // Each content item is wrapped by z.a.a.r.h with its own fixed int key and a fresh
                // item lambda. Each lambda captures the theme and, where it needs them, the locale
                // manager, the state or the view model.
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985532861, true, null, new HeaderItem(accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterHeader, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985532695, true, null, new AccountSectionTitleItem(storeLocaleManager, accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterAccountTitle, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985531916, true, null, new AccountSectionDescriptionItem(accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterAccountDescription, 1, null);
                // AccountInfoItem captures the state object that was passed to this call of
                // AccountDetailsContent.
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985532188, true, null, new AccountInfoItem(accountDetailsState, accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterAccountInfo, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985531516, true, null, new AboutYouTitleItem(storeLocaleManager, accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterAboutYouTitle, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985531749, true, null, new AboutYouDescriptionItem(accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterAboutYouDescription, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985530993, true, null, new FirstNameLabelItem(storeLocaleManager, accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterFirstNameLabel, 1, null);
                // FirstNameFieldItem shows the state's first name and error flag and sends edits
                // to the view model through FirstNameChangeListener. The last-name and extra-field
                // items get the same three arguments.
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985531229, true, null, new FirstNameFieldItem(accountDetailsState, accountDetailsTheme, accountDetailsViewModel)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterFirstNameField, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985538066, true, null, new LastNameLabelItem(storeLocaleManager, accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterLastNameLabel, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985538429, true, null, new LastNameField(accountDetailsState, accountDetailsTheme, accountDetailsViewModel)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterLastNameField, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985537079, true, null, new ExtraFieldLabelItem(storeLocaleManager, accountDetailsTheme)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterExtraFieldLabel, 1, null);
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985537309, true, null, new ExtraFieldItem(accountDetailsState, accountDetailsTheme, accountDetailsViewModel)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerAfterExtraField, 1, null);
                // SubmitButtonItem takes the theme first and the state second, which is a
                // different argument order from the field items.
                LazyListScope.a.a(lazyListScope, null, z.a.a.r.h(-985536036, true, null, new SubmitButtonItem(accountDetailsTheme, accountDetailsState, accountDetailsViewModel)), 1, null);
                LazyListScope.a.a(lazyListScope, null, ComposableSingletons$AccountDetailsContentKt.spacerBottom, 1, null);
                return Unit.INSTANCE;
            }

            public LazyColumnContent() {
                super(1);
            }
        }
        // LazyColumnContent is built anew on each run of AccountDetailsContent, so the list
        // contents always use the view model, locale manager, state and theme captured from that
        // run. The value 30 in f is passed twice to the modifier call, together with a zero and
        // the int read from the insets.
        w.g.b.q0.k.a(z.h.a.e.d.t.a.D(modifier, f, 0.0f, f, ((Number) insets.e.d.getValue()).intValue(), 2), null, null, false, null, null, null, new LazyColumnContent(), restarted, 2097152, 126);
        // When the composer returns no scope, nothing is registered and the method simply returns.
        ScopeUpdateScope p2 = restarted.p();
        if (p2 != null) {
            final class ContentRecomposeBlock extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Runs AccountDetailsContent again with the captured arguments and with bit 1
                    // of the flags set. The int given to this block is read but ignored.
                    AccountDetailsContentKt.AccountDetailsContent(accountDetailsViewModel, storeLocaleManager, accountDetailsState, composer2, i | 1);
                    return Unit.INSTANCE;
                }

                public ContentRecomposeBlock() {
                    super(2);
                }
            }
            p2.a(new ContentRecomposeBlock());
        }
    }
}
