/*
 * Renders the logout entry of the account list as a three-argument Kotlin function. Each call
 * either takes the composer.t() branch, or reads the left and right padding of the theme's logout
 * label, builds a container with those sides, and shows a text view inside it. The text view gets
 * the log_out string, the logout label theme, a LogoutAction for the stored view model and
 * FullWidthModifier.INSTANCE. The theme and view model are fixed when the object is built and are
 * only read afterwards. A null theme, logout label, padding or side value makes that side 0.
 */
package app.account.screen;

import com.dorravex.model.config.AccountTheme;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.VennPadding;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.g.b.p0.h0_2;
import w.g.d.i2;
import w.g.d.s1;
import w.g.e.s.g0_2;

import app.account.details.state.AccountViewModel;
import app.ui.textfield.TextViewKt;

public final class AccountInfoItem extends Lambda implements Function3 {
    /**
     * May be null; every read below checks it before following logoutLabel.
     */
    public final AccountTheme accountTheme;
    public final AccountViewModel viewModel;

    public AccountInfoItem(AccountTheme accountTheme, AccountViewModel accountViewModel) {
        super(3);
        this.accountTheme = accountTheme;
        this.viewModel = accountViewModel;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        w.g.b.q0.l itemScope = (w.g.b.q0.l) o;
        w.g.d.g composer = (w.g.d.g) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The flag is OR-ed with 6, masked with 0x5b and compared to 0x12. With changed 0x12 the
        // result is 0, so composer.n() decides the branch. With changed 0 the result is 0x10, so
        // the content is always built.
        if (((changed | 6) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            w.g.e.i.a modifier = w.g.e.i.a.m;
            h0_2.a(z.a.a.r.s(modifier, 36), composer, 6);
            // horizontal padding comes from the logout label's theme
            AccountTheme accountTheme = this.accountTheme;
            LabelTheme labelTheme;
            VennPadding vennPadding;
            if (accountTheme != null && (labelTheme = accountTheme.logoutLabel) != null) {
                vennPadding = labelTheme.padding;
            } else {
                vennPadding = null;
            }
            Integer left;
            w.g.e.w.d leftDp;
            if (vennPadding != null && (left = vennPadding.left) != null) {
                // The Integer is widened to float: a left padding of 16 becomes 16.0F and is
                // wrapped in a w.g.e.w.d, whose m field is read back on the next step.
                float leftValue = left.intValue();
                leftDp = new w.g.e.w.d(leftValue);
            } else {
                leftDp = null;
            }
            // A null at any level (theme, label, padding or left value) gives 0 here.
            float f = leftDp == null ? 0 : leftDp.m;
            AccountTheme accountTheme2 = this.accountTheme;
            LabelTheme labelTheme2;
            VennPadding vennPadding2;
            if (accountTheme2 != null && (labelTheme2 = accountTheme2.logoutLabel) != null) {
                vennPadding2 = labelTheme2.padding;
            } else {
                vennPadding2 = null;
            }
            Integer right;
            w.g.e.w.d rightDp;
            if (vennPadding2 != null && (right = vennPadding2.right) != null) {
                float rightValue = right.intValue();
                rightDp = new w.g.e.w.d(rightValue);
            } else {
                rightDp = null;
            }
            // The right side falls back to 0 the same way as the left. For a padding of left 16
            // and right null, this call receives 16.0F and 0, with top and bottom passed as 0.0F.
            w.g.e.i paddedModifier = z.h.a.e.d.t.a.D(modifier, f, 0.0F, rightDp == null ? 0 : rightDp.m, 0.0F, 10);
            AccountTheme accountTheme3 = this.accountTheme;
            AccountViewModel accountViewModel = this.viewModel;
            composer.J(-1990474724, "C(Box)P(2,1,3)66@2870L67,67@2942L122:Box.kt#2w3rfo");
            w.g.e.q.o measurePolicy = w.g.b.p0.f.d(((w.g.e.b.a) null).b, false, composer, 0);
            composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
            w.g.e.w.b density = composer.u(g0_2.e_3);
            w.g.e.w.i layoutDirection = composer.u(g0_2.i_2);
            Objects.requireNonNull(w.g.e.r.a.e_3);
            Function0<w.g.e.r.a> factory = w.g.e.r.a.a_2.b_3;
            Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> content = w.g.e.q.k.b(paddedModifier);
            // When composer.o() is not a w.g.d.d, the helper runs and an exception is thrown, so
            // nothing below executes.
            if (!(composer.o() instanceof w.g.d.d)) {
                z.h.a.e.d.t.a.x();
                throw null;
            }
            composer.r();
            // composer.j() chooses between passing factory to q and calling z. The writes that
            // follow run in both cases.
            if (composer.j()) {
                composer.q(factory);
            } else {
                composer.z();
            }
            Intrinsics.checkNotNullParameter(composer, "composer");
            // The measure policy and density are written through i2.b before the content function
            // is invoked with the value built on the next line and 0.
            i2.b(composer, measurePolicy, w.g.e.r.a.a_2.e_3);
            i2.b(composer, density, w.g.e.r.a.a_2.d_4);
            s1 skippable = w.g.b.t0.i.a(composer, layoutDirection, w.g.e.r.a.a_2.f, composer, "composer", composer);
            Integer zero = 0;
            ((w.g.d.k2.b) (Object) content).invoke(skippable, composer, zero);
            composer.d(2058660585);
            composer.J(-1253629702, "C68@2979L9:Box.kt#2w3rfo");
            // The label theme is the theme's logoutLabel, or null when the theme itself is null.
            // 512 and 9 are passed through as flag values.
            TextViewKt.VennTextView(null, w.g.e.k.n.B(com.lebs.android.R.string.log_out, composer),
                    accountTheme3 == null ? null : accountTheme3.logoutLabel, null,
                    new LogoutAction(accountViewModel), FullWidthModifier.INSTANCE, composer, 512, 9);
            w.g.c.b.a(composer);
        }
        return Unit.INSTANCE;
    }
}
