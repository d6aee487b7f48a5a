/*
 * Draws one section of the account screen: a header whose text depends on the section value, then
 * one row per menu action in list order, each followed by either a themed divider or a fixed
 * spacer. All styling comes from the HYPATIA entry of the account themes in the config local.
 * Every read of that theme's nested fields stops at the first missing level and passes null on or
 * falls back to a default. Clicking a row hands that row's action to
 * AccountViewModel.onMenuItemSelected, while contact actions are drawn by
 * ContactMethodsKt.ContactMethod instead. Before returning, the method gives scope.a a callback
 * that calls AccountSections again with the same arguments.
 */
package app.account.screen;

import com.lebs.android.R;
import com.dorravex.model.config.AccountTheme;
import com.dorravex.model.config.theme.brands.BorderStyle;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.ListSectionHeaderTheme;
import com.dorravex.model.config.theme.brands.ListSeparatorTheme;
import com.dorravex.model.config.theme.brands.ListTheme;
import com.dorravex.model.config.theme.brands.VennPadding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.store.client.config.ConfigLocals;
import app.homepage.ThemeStyle;
import app.account.details.state.AccountAction;
import app.account.details.state.AccountSection;
import app.account.details.state.AccountViewModel;
import app.filters.ui.LabelStyles;
import app.ui.modules.ModuleUtilsKt;

import w.g.b.p0.h0_2;
import w.g.c.a3;
import w.g.c.z_2;
import w.g.d.i2;
import w.g.d.q1;
import w.g.d.s1;
import w.g.e.s.g0_2;
import w.g.e.u.u;

public final class AccountSectionsKt {

    /**
     * Takes a modifier, the view model that receives clicks, the section that selects the header
     * text, the actions to list, the composer and two flag words. Bit 0 of defaults makes the
     * method ignore the modifier argument and use w.g.e.i.a.m instead.
     */
    public static final void AccountSections(w.g.e.i modifier, AccountViewModel viewModel, AccountSection section,
            List<? extends AccountAction> menuItems, w.g.d.g parentComposer, int changed, int defaults) {
        // A null view model, section or menu list throws here before the composer is touched; the
        // modifier is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(section, "section");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        w.g.d.g composer = parentComposer.x(-527911114, "C(AccountScreenSections)P(1,3,2)");
        w.g.e.i actualModifier = (defaults & 1) != 0 ? w.g.e.i.a.m : modifier;
        // Null when the config has no account theme under the HYPATIA style name; every theme read
        // below null-checks each link, so a missing theme only yields nulls or the fallbacks
        // chosen further down.
        AccountTheme accountTheme = composer.u(ConfigLocals.LocalConfig).accountThemes.get(ThemeStyle.HYPATIA.getStyleName());
        // Configuration.getLayoutDirection() reports 1 for right-to-left layouts
        final boolean isRtl = composer.u(w.g.e.s.r.a_4).getLayoutDirection() == 1;
        // Only bits 1 to 3 of changed survive, so columnChanged is an even value from 0 to 14; the
        // shift arithmetic below depends on that range.
        int columnChanged = changed & 0xe;
        composer.J(-1113031288, "C(Column)P(2,3,1)71@3461L61,72@3527L125:Column.kt#2w3rfo");
        w.g.b.p0.d arrangement = w.g.b.p0.d.a;
        w.g.b.p0.d.k verticalArrangement = w.g.b.p0.d.d_4;
        w.g.e.b.b_2 horizontalAlignment = ((w.g.e.b.a) null).g;
        // Since columnChanged is at most 14, shifting by 3 leaves 0 or 1, and neither 0x70 nor 0xe
        // keeps bit 0; for example 14 gives 1, and 1 & 0x70 | 1 & 0xe is 0, so w.g.b.p0.m.a
        // receives a flag word of 0.
        int shiftedChanged = columnChanged >> 3;
        w.g.e.q.o measurePolicy = w.g.b.p0.m.a(verticalArrangement, horizontalAlignment, composer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
        composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
        w.g.e.w.b density = composer.u(g0_2.e_3);
        w.g.e.w.i layoutDirection = composer.u(g0_2.i_2);
        Objects.requireNonNull(w.g.e.r.a.e_3);
        e0.w.b.a<w.g.e.r.a> nodeFactory = w.g.e.r.a.a_2.b_3;
        e0.w.b.q<s1<w.g.e.r.a>, w.g.d.g, Integer, e0.r> layoutContent = w.g.e.q.k.b(actualModifier);
        // The bits of columnChanged move to bits 4 to 6 after the first shift and to bits 13 to 15
        // after the second, outside 0x1c00; for example 14 becomes 112, then 57344, and 57344 &
        // 0x1c00 is 0, so layoutChanged, and the contentChanged derived from it, are 0.
        int layoutChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00;
        // When composer.o() is not a w.g.d.d, z.h.a.e.d.t.a.x() is called and throw null ends the
        // method, so nothing below runs.
        if (!(composer.o() instanceof w.g.d.d)) {
            z.h.a.e.d.t.a.x();
            throw null;
        }
        composer.r();
        // composer.j() chooses between handing nodeFactory to composer.q and calling composer.z;
        // exactly one of the two runs before the i2.b updates.
        if (composer.j()) {
            composer.q(nodeFactory);
        } else {
            composer.z();
        }
        // Each i2.b call pairs a value with a key from w.g.e.r.a.a_2: the measure policy built
        // from the arrangement and alignment, then the density and layout direction read through
        // g0_2.
        i2.b(composer, measurePolicy, w.g.e.r.a.a_2.e_3);
        i2.b(composer, density, w.g.e.r.a.a_2.d_4);
        i2.b(composer, layoutDirection, w.g.e.r.a.a_2.f);
        s1 updater = new s1<>(composer);
        Integer contentChanged = layoutChanged >> 3 & 0x70;
        ((w.g.d.k2.b) (Object) layoutContent).H(updater, composer, contentChanged);
        composer.d(2058660585);
        composer.J(276693252, "C73@3567L9:Column.kt#2w3rfo");
        // With layoutChanged at 0 the first test computes 0 ^ 2 = 2 and passes. The second reduces
        // to 6 & 0x5b = 2, then 2 ^ 0x12 = 0x10, which also passes. So composer.n() is not reached
        // on either side, and the header and items are built.
        if (((layoutChanged >> 9 & 0xe & 0xb ^ 2) != 0 || !composer.n()) && (((columnChanged >> 6 & 0x70 | 6 | 6) & 0x5b ^ 0x12) != 0 || !composer.n())) {
            ListSeparatorTheme separator;
            // The list, sectionHeader, label chain is walked four times, each walk stopping at the
            // first null link. The label supplies the text style, and then in turn the border,
            // background color string and padding for the header modifier.
            ListTheme listTheme = accountTheme == null ? null : accountTheme.list;
            ListSectionHeaderTheme listSectionHeaderTheme = listTheme == null ? null : listTheme.sectionHeader;
            LabelTheme headerLabel = listSectionHeaderTheme == null ? null : listSectionHeaderTheme.label;
            u textStyle = LabelStyles.toTextStyle(headerLabel);
            w.g.e.i fillWidth = z.a.a.r.o(w.g.e.i.a.m, 0.0f, 1);
            ListTheme listTheme2 = accountTheme == null ? null : accountTheme.list;
            ListSectionHeaderTheme sectionHeader2 = listTheme2 == null ? null : listTheme2.sectionHeader;
            LabelTheme labelTheme = sectionHeader2 == null ? null : sectionHeader2.label;
            BorderStyle borderStyle = labelTheme == null ? null : labelTheme.border;
            // withBorder wraps fillWidth, withColor wraps withBorder and withPadding wraps
            // withColor, so reordering these calls changes which modifier each step receives.
            w.g.e.i withBorder = LabelStyles.withBorder(fillWidth, borderStyle);
            ListTheme listTheme3 = accountTheme == null ? null : accountTheme.list;
            ListSectionHeaderTheme sectionHeader3 = listTheme3 == null ? null : listTheme3.sectionHeader;
            LabelTheme labelTheme2 = sectionHeader3 == null ? null : sectionHeader3.label;
            String str = labelTheme2 == null ? null : labelTheme2.backgroundColor;
            w.g.e.i withColor = LabelStyles.withColor(withBorder, str);
            ListTheme listTheme4 = accountTheme == null ? null : accountTheme.list;
            ListSectionHeaderTheme sectionHeader4 = listTheme4 == null ? null : listTheme4.sectionHeader;
            LabelTheme labelTheme3 = sectionHeader4 == null ? null : sectionHeader4.label;
            VennPadding vennPadding = labelTheme3 == null ? null : labelTheme3.padding;
            w.g.e.i withPadding = LabelStyles.withPadding(withColor, vennPadding);
            String str2;
            // Each case calls composer.d with its own key before reading its string resource,
            // matched by the single composer.F after the switch. The default case makes both calls
            // itself and then throws x.d, so any section other than Profile, Contact or Settings
            // aborts the whole call.
            switch (section) {
                case Profile:
                    composer.d(-1488499810);
                    str2 = w.g.e.k.n.B(R.string.profile, composer);
                    break;
                case Contact:
                    composer.d(-1488499724);
                    str2 = w.g.e.k.n.B(R.string.contact, composer);
                    break;
                case Settings:
                    composer.d(-1488499637);
                    str2 = w.g.e.k.n.B(R.string.settings, composer);
                    break;
                default:
                    composer.d(-1488501962);
                    composer.F();
                    throw new x.d(11);
            }
            composer.F();
            w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
            w.g.e.w.j unitCompanion = w.g.e.w.j.a_4;
            // Draws the header text str2 with withPadding as its modifier and textStyle in the
            // style position; the other arguments are passed as zero or null.
            a3.b(str2, withPadding, 0L, 0L, null, null, null, 0L, null, null, 0L, null, false, 0, null, textStyle, composer, 0, 0, 32764);
            // Sized from menuItems with 10 as the fallback size; receives one Unit per item.
            ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(menuItems, 10));
            // Each iteration runs one branch that calls composer.d once, then composer.F, then
            // either the divider or the spacer. So a separator follows every item, the last one
            // included, and it also follows actions that draw nothing.
            for (AccountAction accountAction : menuItems) {
                // Breaking out of this block skips the shared renderSectionItem call but still
                // reaches the composer.F and the separator after it.
                item: {
                    String title;
                    e0.w.b.a<e0.r> onClick;
                    if (accountAction instanceof AccountAction.AccountDetailsAction) {
                        composer.d(915944636);
                        title = w.g.e.k.n.B(R.string.account_details, composer);
                        // Each branch builds its own no-argument callback around the loop's
                        // accountAction, a fresh variable in every iteration, so each row reports
                        // its own action to viewModel.onMenuItemSelected; C() returns Unit.
                        final class OpenAccountDetails extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenAccountDetails() {
                                super(0);
                            }
                        }
                        onClick = new OpenAccountDetails();
                    } else if (accountAction instanceof AccountAction.BusinessDetailsAction) {
                        composer.d(915944914);
                        title = w.g.e.k.n.B(R.string.business_details, composer);
                        final class OpenBusinessDetails extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenBusinessDetails() {
                                super(0);
                            }
                        }
                        onClick = new OpenBusinessDetails();
                    } else if (accountAction instanceof AccountAction.AddressesAction) {
                        composer.d(915945187);
                        title = w.g.e.k.n.B(R.string.addresses, composer);
                        final class OpenAddresses extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenAddresses() {
                                super(0);
                            }
                        }
                        onClick = new OpenAddresses();
                    } else if (accountAction instanceof AccountAction.OrdersAction) {
                        composer.d(915945450);
                        title = w.g.e.k.n.B(R.string.orders, composer);
                        final class OpenOrders extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenOrders() {
                                super(0);
                            }
                        }
                        onClick = new OpenOrders();
                    } else if (accountAction instanceof AccountAction.CustomAction) {
                        composer.d(915945711);
                        // Custom actions show the title carried by the action itself instead of a
                        // string resource.
                        title = ((AccountAction.CustomAction) accountAction).title;
                        final class OpenCustom extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenCustom() {
                                super(0);
                            }
                        }
                        onClick = new OpenCustom();
                    } else if (accountAction instanceof AccountAction.WishlistAction) {
                        composer.d(915945950);
                        title = w.g.e.k.n.B(R.string.wishlist, composer);
                        final class OpenWishlist extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenWishlist() {
                                super(0);
                            }
                        }
                        onClick = new OpenWishlist();
                    } else if (accountAction instanceof AccountAction.ReturnsAction) {
                        composer.d(915946213);
                        title = w.g.e.k.n.B(R.string.returns, composer);
                        final class OpenReturns extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenReturns() {
                                super(0);
                            }
                        }
                        onClick = new OpenReturns();
                    } else if (accountAction instanceof AccountAction.CreditBalanceAction) {
                        composer.d(915946481);
                        title = w.g.e.k.n.B(R.string.credit_balance_limit, composer);
                        final class OpenCreditBalance extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenCreditBalance() {
                                super(0);
                            }
                        }
                        onClick = new OpenCreditBalance();
                    } else if (accountAction instanceof AccountAction.BidsAction) {
                        composer.d(915946753);
                        title = w.g.e.k.n.B(R.string.your_bids, composer);
                        final class OpenBids extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenBids() {
                                super(0);
                            }
                        }
                        onClick = new OpenBids();
                    } else if (accountAction instanceof AccountAction.ContactAction) {
                        composer.d(915946997);
                        // Contact actions are drawn entirely by ContactMethodsKt.ContactMethod
                        // with flag word 72 and never reach renderSectionItem.
                        ContactMethodsKt.ContactMethod(viewModel, (AccountAction.ContactAction) accountAction, composer, 72);
                        break item;
                    } else if (accountAction instanceof AccountAction.CurrencyAction) {
                        composer.d(915947118);
                        title = w.g.e.k.n.B(R.string.currency, composer);
                        final class OpenCurrency extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenCurrency() {
                                super(0);
                            }
                        }
                        onClick = new OpenCurrency();
                    } else if (accountAction instanceof AccountAction.LocationAction) {
                        composer.d(915947382);
                        title = w.g.e.k.n.B(R.string.location, composer);
                        final class OpenLocation extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenLocation() {
                                super(0);
                            }
                        }
                        onClick = new OpenLocation();
                    } else if (accountAction instanceof AccountAction.LanguageAction) {
                        composer.d(915947646);
                        title = w.g.e.k.n.B(R.string.language, composer);
                        final class OpenLanguage extends e0.w.c.j implements e0.w.b.a {
                            @Override
                            public Object C() {
                                viewModel.onMenuItemSelected(accountAction);
                                return kotlin.Unit.INSTANCE;
                            }

                            public OpenLanguage() {
                                super(0);
                            }
                        }
                        onClick = new OpenLanguage();
                    } else {
                        // Any other action type draws no row, though its separator or spacer is
                        // still added after the block.
                        composer.d(915947850);
                        break item;
                    }
                    // Reached only by branches that set both title and onClick; contact and
                    // unrecognised actions leave the block earlier.
                    AccountScreenSectionItemKt.renderSectionItem(title, onClick, composer, 0);
                }
                composer.F();
                ListTheme listTheme5 = accountTheme == null ? null : accountTheme.list;
                // Null when the theme, its list or its separator is missing, and that selects the
                // fixed spacer below instead of a divider.
                ListSeparatorTheme listSeparatorTheme = (listTheme5 == null || (separator = listTheme5.separator) == null) ? null : separator;
                if (listSeparatorTheme != null) {
                    composer.d(915947937);
                    String colorHex = listSeparatorTheme.color;
                    // The hex string goes through ModuleUtilsKt.parseColor and w.g.e.k.n.b and is
                    // wrapped in w.g.e.n.p; with no color string the divider gets w.g.e.n.p.g.
                    w.g.e.n.p parsedColor = colorHex == null ? null : new w.g.e.n.p(w.g.e.k.n.b(ModuleUtilsKt.parseColor(colorHex, 0, 1)));
                    long dividerColor;
                    if (parsedColor == null) {
                        w.g.e.n.p.a unspecifiedCompanion = w.g.e.n.p.a;
                        dividerColor = w.g.e.n.p.g;
                    } else {
                        dividerColor = parsedColor.h;
                    }
                    // The indent starts on the right in right-to-left layouts, on the left otherwise
                    float f = 0;
                    VennPadding separatorPadding = listSeparatorTheme.padding;
                    // Only the padding on the starting side is used. With left 16 and right 8, a
                    // right-to-left layout gets an indent of 8 and a left-to-right one gets 16. A
                    // missing padding or missing side leaves the indent at 0.
                    w.g.e.w.d indentDp = isRtl
                            ? (separatorPadding == null || separatorPadding.right == null ? null : new w.g.e.w.d(separatorPadding.right.intValue()))
                            : (separatorPadding == null || separatorPadding.left == null ? null : new w.g.e.w.d(separatorPadding.left.intValue()));
                    if (indentDp != null) {
                        f = indentDp.m;
                    }
                    // A missing height passes 0 as the thickness to z_2.a.
                    w.g.e.w.d thicknessDp = listSeparatorTheme.height == null ? null : new w.g.e.w.d(listSeparatorTheme.height.intValue());
                    z_2.a(null, dividerColor, thicknessDp == null ? 0 : thicknessDp.m, f, composer, 0, 1);
                } else {
                    composer.d(915948375);
                    // Without a separator theme, h0_2.a receives w.g.e.i.a.m passed through
                    // z.a.a.r.s with 4; ItemContentLambda makes the same call with 48.
                    h0_2.a(z.a.a.r.s(w.g.e.i.a.m, 4), composer, 6);
                }
                composer.F();
                results.add(kotlin.Unit.INSTANCE);
            }
        } else {
            // On this path no header or items are produced; composer.t() is called instead.
            composer.t();
        }
        // The closing sequence F, F, G, F, F runs after both the content path and the composer.t()
        // path, so the nesting opened before the check is unwound the same way whichever branch
        // ran.
        composer.F();
        composer.F();
        composer.G();
        composer.F();
        composer.F();
        // When composer.p() returns null, no restart callback is given and the method simply
        // returns.
        q1 scope = composer.p();
        if (scope == null) {
            return;
        }
        // Recomposes this section with the same arguments when requested
        final class RestartAccountSections extends e0.w.c.j implements e0.w.b.p {
            @Override
            public Object S(Object o, Object o2) {
                w.g.d.g nextComposer = (w.g.d.g) o;
                ((Number) o2).intValue();
                // Passes actualModifier, already resolved from defaults, together with changed |
                // 1; for example a changed of 4 becomes 5. The incoming Integer is read but not
                // used.
                AccountSectionsKt.AccountSections(actualModifier, viewModel, section, menuItems, nextComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            }

            public RestartAccountSections() {
                super(2);
            }
        }

        scope.a(new RestartAccountSections());
    }
}
