/*
 * Lays out the action row of the account-details screen by driving the composer directly: it
 * builds a row measure policy, creates or reuses the layout node, writes its policy, density and
 * layout direction, then emits the children. The first child is a reset-password text whose click
 * runs ObserveAccountDetailsAction. After a 12-unit spacer comes either a nested centered row,
 * drawn while accountDetails.isSubmitting is true, or a save text that runs
 * SaveAccountDetailsAction. The fields are final, so the row reflects the state it was built with.
 */
package app.account.details.items;

import com.lebs.android.R;
import com.dorravex.model.config.AccountDetailsTheme;

import app.account.details.state2.AccountDetailsState;
import app.account.details.state2.AccountDetailsViewModel;
import app.ui.textfield.TextViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import w.g.b.p0.d0_2;
import w.g.b.p0.e0_2;
import w.g.b.p0.h0_2;
import w.g.c.l1;
import w.g.d.c1;
import w.g.d.i2;
import w.g.d.s1;
import w.g.e.s.g0_2;

public final class ActionButtonsRow extends Lambda implements Function3 {
    public final AccountDetailsTheme theme;
    public final AccountDetailsState accountDetails;
    public final AccountDetailsViewModel viewModel;

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        w.g.d.g composer = (w.g.d.g) o1;
        int changed = ((Number) o2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed | 6) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            // The fields are copied to locals; a null theme gives each text a null style.
            AccountDetailsTheme theme = this.theme;
            AccountDetailsState accountDetails = this.accountDetails;
            AccountDetailsViewModel viewModel = this.viewModel;
            composer.J(-1989997538, "C(Row)P(2,1,3)72@3461L58,73@3524L122:Row.kt#2w3rfo");
            w.g.e.i.a modifier = w.g.e.i.a.m;
            w.g.b.p0.d arrangements = w.g.b.p0.d.a;
            w.g.b.p0.d.d_2 horizontalArrangement = w.g.b.p0.d.b_3;
            w.g.e.b.c verticalAlignment = ((w.g.e.b.a) null).e;
            // rowPolicy combines horizontalArrangement with verticalAlignment; the nested row
            // below reuses verticalAlignment but swaps in centerArrangement.
            w.g.e.q.o rowPolicy = d0_2.a(horizontalArrangement, verticalAlignment, composer, 0);
            composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
            c1<w.g.e.w.b> localDensity = g0_2.e_3;
            // Density and layout direction are read through the localDensity and
            // localLayoutDirection keys, and the nested row reads them again with the same keys.
            w.g.e.w.b density = composer.u(localDensity);
            c1<w.g.e.w.i> localLayoutDirection = g0_2.i_2;
            w.g.e.w.i layoutDirection = composer.u(localLayoutDirection);
            Function0<w.g.e.r.a> nodeConstructor = w.g.e.r.a.a_2.b_3;
            Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> materializer = w.g.e.q.k.b(modifier);
            // If composer.o() is not a w.g.d.d, x() is called and throw null raises a
            // NullPointerException should it return, so the layout steps below never run in that
            // case.
            if (!(composer.o() instanceof w.g.d.d)) {
                z.h.a.e.d.t.a.x();
                throw null;
            }
            composer.r();
            // composer.j() chooses between building a node from nodeConstructor and the z() path;
            // the setters below run in both cases.
            if (composer.j()) {
                composer.q(nodeConstructor);
            } else {
                composer.z();
            }
            Function2<w.g.e.r.a, w.g.e.q.o, Unit> setMeasurePolicy = w.g.e.r.a.a_2.e_3;
            // Measure policy, density and layout direction are written through their setter
            // functions in this order before the materializer runs with the updater.
            i2.b(composer, rowPolicy, setMeasurePolicy);
            Function2<w.g.e.r.a, w.g.e.w.b, Unit> setDensity = w.g.e.r.a.a_2.d_4;
            i2.b(composer, density, setDensity);
            Function2<w.g.e.r.a, w.g.e.w.i, Unit> setLayoutDirection = w.g.e.r.a.a_2.f;
            s1 updater = w.g.b.t0.i.a(composer, layoutDirection, setLayoutDirection, composer, "composer", composer);
            Integer zero = 0;
            ((w.g.d.k2.b) (Object) materializer).H(updater, composer, zero);
            composer.d(2058660585);
            composer.J(-326682735, "C74@3561L9:Row.kt#2w3rfo");
            e0_2.a rowScope = e0_2.a.a;
            // The reset-password text gets its click from AccountDetailsTextViewContent in the
            // modifier-transform slot, while the save text below uses a different argument slot.
            TextViewKt.ThemedTextView(e0_2.b.a(rowScope, modifier, 0.5F, false, 2, null),
                    w.g.e.k.n.B(R.string.reset_password, composer), theme == null ? null : theme.resetPassword, null,
                    null, new AccountDetailsTextViewContent(viewModel), composer, 512, 24);
            // Both halves receive the same 0.5 value from rowScope, with this 12-unit spacer
            // between them.
            h0_2.a(z.a.a.r.C(modifier, 12), composer, 6);
            // While isSubmitting is true the save text is not emitted, so SaveAccountDetailsAction
            // cannot be triggered again from this row; the reset-password text stays.
            if (accountDetails.isSubmitting) {
                composer.d(-565378929);
                w.g.e.i progressModifier = e0_2.b.a(rowScope, modifier, 0.5F, false, 2, null);
                w.g.b.p0.d.e centerArrangement = w.g.b.p0.d.f;
                composer.J(-1989997538, "C(Row)P(2,1,3)72@3461L58,73@3524L122:Row.kt#2w3rfo");
                w.g.e.q.o innerRowPolicy = d0_2.a(centerArrangement, verticalAlignment, composer, 0);
                composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
                w.g.e.w.b innerDensity = composer.u(localDensity);
                w.g.e.w.i innerLayoutDirection = composer.u(localLayoutDirection);
                Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> innerMaterializer = w.g.e.q.k.b(progressModifier);
                if (!(composer.o() instanceof w.g.d.d)) {
                    z.h.a.e.d.t.a.x();
                    throw null;
                }
                composer.r();
                if (composer.j()) {
                    composer.q(nodeConstructor);
                } else {
                    composer.z();
                }
                i2.b(composer, innerRowPolicy, setMeasurePolicy);
                i2.b(composer, innerDensity, setDensity);
                i2.b(composer, innerLayoutDirection, setLayoutDirection);
                s1 innerUpdater = new s1<>(composer);
                Integer innerZero = 0;
                ((w.g.d.k2.b) (Object) innerMaterializer).H(innerUpdater, composer, innerZero);
                composer.d(2058660585);
                composer.J(-326682735, "C74@3561L9:Row.kt#2w3rfo");
                w.g.e.n.p.a colors = w.g.e.n.p.a;
                l1.a(null, 0L, 0.0F, composer, 0, 7);
                w.g.c.b.a(composer);
            } else {
                composer.d(-565378726);
                // The save text passes SaveAccountDetailsAction in the slot the reset text leaves
                // null, together with the theme's save style.
                TextViewKt.ThemedTextView(e0_2.b.a(rowScope, modifier, 0.5F, false, 2, null),
                        w.g.e.k.n.B(R.string.save, composer), theme == null ? null : theme.save, null,
                        new SaveAccountDetailsAction(viewModel), null, composer, 512, 40);
            }
            // The same closing calls follow both branches.
            composer.F();
            composer.F();
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return Unit.INSTANCE;
    }

    public ActionButtonsRow(AccountDetailsTheme theme, AccountDetailsState accountDetails, AccountDetailsViewModel viewModel) {
        super(3);
        this.theme = theme;
        this.accountDetails = accountDetails;
        this.viewModel = viewModel;
    }
}
