/*
 * Renders the reset button's label: the reset string resource, styled by LabelStyles.toTextStyle
 * from the reset entry of the captured FiltersButtonsTheme, or from null when no theme was given.
 */
package app.filters.ui;

import com.dorravex.model.config.FiltersButtonsTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import w.g.b.p0.e0_2;
import w.g.c.a3;

public final class ResetButton extends Lambda implements Function3<e0_2, w.g.d.g, Integer, Unit> {
    public final FiltersButtonsTheme $theme;

    public ResetButton(FiltersButtonsTheme $theme) {
        super(3);
        this.$theme = $theme;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(e0_2 scope, w.g.d.g composer, Integer changed) {
        // Unboxes the mask for the int overload; a null Integer would throw NullPointerException
        // here.
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(e0_2 $this$TextButton, w.g.d.g composer, int $changed) {
        // Skips the label when nothing changed and the composer can skip.
        if (((($changed | 6) & 91) ^ 18) == 0 && composer.n()) {
            // Example: $changed 0 becomes 6, 6 & 91 = 2 and 2 ^ 18 = 16, so the label is drawn;
            // only a mask with bit 16 set and bits 1, 8 and 64 clear can reach this branch.
            composer.t();
        } else {
            FiltersButtonsTheme theme = this.$theme;
            w.g.e.u.u textStyle = LabelStyles.toTextStyle(theme == null ? null : theme.reset);
            a3.b(w.g.e.k.n.B(com.lebs.android.R.string.reset, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, null, false, 0, null, textStyle, composer, 0, 0, 32766);
        }
    }
}
