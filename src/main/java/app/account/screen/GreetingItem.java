/*
 * Renders the greeting line of the account list. It formats R.string.hi_name with the state's
 * firstName through the platform Resources, and shows the result in a VennTextView styled by the
 * given label theme. It then makes a spacer call with 24. The label theme comes from the caller,
 * which adds this item only when that theme is non-null.
 */
package app.account.screen;

import android.content.res.Resources;

import com.dorravex.model.config.theme.brands.LabelTheme;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.g.b.p0.h0_2;

import app.account.details.state.AccountViewModel;
import app.ui.textfield.TextViewKt;

public final class GreetingItem extends Lambda implements Function3 {
    public final AccountViewModel viewModel;
    public final LabelTheme labelTheme;

    public GreetingItem(AccountViewModel accountViewModel, LabelTheme labelTheme) {
        super(3);
        this.viewModel = accountViewModel;
        this.labelTheme = labelTheme;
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
            int modifierField = w.g.e.i.c_3;
            w.g.e.i.a modifier = w.g.e.i.a.m;
            w.g.e.i textModifier = z.a.a.r.o(modifier, 0.0F, 1);
            // firstName is the single format argument, and copyOf with length 1 keeps exactly that
            // element, so the name is substituted into the hi_name text.
            Object[] formatArgs = {this.viewModel.getState().firstName};
            Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
            composer.J(383449301, "C(stringResource)P(1)46@1464L11:StringResources.android.kt#ccshc7");
            // Resources is obtained through the composer, and the string is looked up again on
            // every run of this branch rather than cached.
            Resources resources = w.g.e.k.n.y(composer);
            String string = resources.getString(com.lebs.android.R.string.hi_name, Arrays.copyOf(formatArgs, 1));
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(id, *formatArgs)");
            // This F call follows the J call above, so the string lookup sits between them.
            composer.F();
            TextViewKt.VennTextView(textModifier, string, this.labelTheme, null, null, null, composer, 518, 56);
            h0_2.a(z.a.a.r.s(modifier, 24), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
