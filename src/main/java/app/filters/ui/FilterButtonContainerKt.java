/*
 * Builds a bar with a reset button and an apply button, styled from the filters.buttons part of
 * the theme read through ThemeLocals.LocalThemeConfig. FilterButtonContainer folds argument
 * changes and the defaults mask into $dirty, then either skips or passes a FilterButtonsLayout
 * lambda with the modifier to w.h.a.g.a. The layout caches ClearClickAction and ApplyClickAction
 * wrappers, ties the buttons together with ConstrainFirstRow and ConstrainSecondRow, and labels
 * them with ResetButton and ApplyButton. Afterwards, if composer.p() returns an object, it
 * receives a re-call function that runs FilterButtonContainer again.
 */
package app.filters.ui;

import app.common.compose.LabelKt;
import app.core.android.theme.ThemeLocals;

import com.dorravex.model.config.FiltersButtonsTheme;
import com.dorravex.model.config.FiltersTheme;
import com.dorravex.model.config.theme.brands.BorderStyle;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.VennPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import w.g.d.q1;

public final class FilterButtonContainerKt {

    /**
     * In i, bits 1, 2 and 4 mark onApplyClicked, onClearClicked and modifier as omitted; only
     * modifier then gets a substitute, w.g.e.i.a.m. $changed and $dirty hold three bits per
     * argument, in the fields masked by 14, 112 and 896.
     */
    public static final void FilterButtonContainer(Function0<Unit> onApplyClicked, Function0<Unit> onClearClicked, w.g.e.i modifier, w.g.d.g composer, int $changed, int i) {
        int $dirty;
        Function0<Unit> onApplyClicked2;
        final Function0<Unit> onClearClicked2;
        w.g.d.g composer$iv = composer.x(-1524949816, "C(FilterButtonContainer)P(1,2)");
        if ((i & 1) != 0) {
            $dirty = $changed | 6;
            onApplyClicked2 = onApplyClicked;
        } else if (($changed & 14) == 0) {
            onApplyClicked2 = onApplyClicked;
            $dirty = $changed | (composer$iv.I(onApplyClicked2) ? 4 : 2);
        } else {
            onApplyClicked2 = onApplyClicked;
            $dirty = $changed;
        }
        // Same scheme for onClearClicked, three bits higher: 48 when omitted, else 32 or 16 from
        // composer.I.
        if ((i & 2) != 0) {
            $dirty |= 48;
            onClearClicked2 = onClearClicked;
        } else if ((($changed & 112) == 0)) {
            onClearClicked2 = onClearClicked;
            $dirty |= composer$iv.I(onClearClicked2) ? 32 : 16;
        } else {
            onClearClicked2 = onClearClicked;
        }
        // Bit 4 is read twice: for the modifier field here (384, or 256 or 128) and again before
        // the default modifier is substituted.
        int $i$f$FilterButtonContainer = i & 4;
        if ($i$f$FilterButtonContainer != 0) {
            $dirty |= 384;
        } else if ((($changed & 896) == 0)) {
            $dirty |= composer$iv.I(modifier) ? 256 : 128;
        }
        // Skips the whole container when no argument changed and the composer can skip.
        if ((($dirty & 731) ^ 146) == 0 && composer$iv.n()) {
            // Example: 731 keeps the low two bits of each field plus bit 9, and 146 is 2 + 16 +
            // 128, so fields of 2 or 6 pass (6 & 3 = 2) while a field of 4 does not.
            composer$iv.t();
        } else {
            // The default modifier replaces the argument only on this path; after a skip, modifier
            // stays as passed and is what the re-call function captures.
            if ($i$f$FilterButtonContainer != 0) {
                modifier = w.g.e.i.a.m;
            }
            // No filters section, or no buttons in it, leaves the buttons theme null; every lookup
            // below then yields null rather than throwing.
            FiltersTheme filtersTheme = composer$iv.u(ThemeLocals.LocalThemeConfig).filters;
            FiltersButtonsTheme theme = filtersTheme == null ? null : filtersTheme.buttons;
            final FiltersButtonsTheme filtersButtonsTheme2 = theme;
            final w.g.e.i modifier2 = modifier;
            final Function0<Unit> onClearClicked3 = onClearClicked2;
            final Function0<Unit> onApplyClicked3 = onApplyClicked2;
            final class FilterButtonsLayout extends Lambda implements Function3<w.h.a.j, w.g.d.g, Integer, Unit> {
                FilterButtonsLayout() {
                    super(3);
                }

                @Override // kotlin.jvm.functions.Function3
                public Unit invoke(w.h.a.j scope, w.g.d.g layoutComposer, Integer changed) {
                    invoke(scope, layoutComposer, changed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(w.h.a.j $this$ConstraintLayout, w.g.d.g composer, int i) {
                    // New references are made on each call; each button's constraint block gets
                    // the other button's reference, which links the two.
                    w.h.a.e firstRowRef = new w.h.a.e(new w.h.a.h());
                    w.h.a.e secondRowRef = new w.h.a.e(new w.h.a.h());
                    Function0<Unit> function0 = onClearClicked3;
                    // The wrapper is rebuilt only if composer.I reports the callback as changed or
                    // e() yields w.g.d.g.a.b, and composer.B then stores it; otherwise the stored
                    // ClearClickAction is reused.
                    composer.J(-3686862, "C(remember)P(1):Composables.kt#9igjgp");
                    boolean invalid$iv = composer.I(function0);
                    Object it$iv = composer.e();
                    if (invalid$iv || it$iv == w.g.d.g.a.b) {
                        Object value$iv = new ClearClickAction(function0);
                        it$iv = value$iv;
                        composer.B(value$iv);
                    }
                    composer.F();
                    Function0 onClearClicked4 = (Function0) it$iv;
                    int $i$f$then = w.g.e.i.c_3;
                    // Reset button: constrained by ConstrainFirstRow against secondRowRef, with
                    // 0.25 passed to fillMaxWidth.
                    w.g.e.i resetModifier = LabelKt.fillMaxHeight(LabelKt.fillMaxWidth($this$ConstraintLayout.a(w.g.e.i.a.m, firstRowRef, new ConstrainFirstRow(secondRowRef)), 0.25f), 0.0f, 1);
                    FiltersButtonsTheme buttonsTheme = filtersButtonsTheme2;
                    LabelTheme resetLabel;
                    // Padding, then color, then border come from the reset label; a null theme or
                    // reset entry gives null, which is handed to the LabelStyles helper unchanged.
                    VennPadding padding$iv = ((buttonsTheme != null && (resetLabel = buttonsTheme.reset) != null) ? resetLabel.padding : null);
                    resetModifier = LabelStyles.withPadding(resetModifier, padding$iv);
                    FiltersButtonsTheme themeColor = filtersButtonsTheme2;
                    LabelTheme resetLabel2;
                    String color$iv = ((themeColor != null && (resetLabel2 = themeColor.reset) != null) ? resetLabel2.color : null);
                    resetModifier = LabelStyles.withColor(resetModifier, color$iv);
                    FiltersButtonsTheme it$iv$iv = filtersButtonsTheme2;
                    LabelTheme resetLabel3;
                    BorderStyle border$iv = ((it$iv$iv != null && (resetLabel3 = it$iv$iv.reset) != null) ? resetLabel3.border : null);
                    w.g.e.i border2 = LabelStyles.withBorder(resetModifier, border$iv);
                    // Clicks go through the cached wrapper and ResetButton supplies the content;
                    // the apply call below has the same shape.
                    w.g.c.n.b(onClearClicked4, border2, false, null, null, null, null, null, LabelKt.composableLambda(composer, -819895542, true, null, new ResetButton(filtersButtonsTheme2)), composer, 805306368, 508);
                    Function0<Unit> function02 = onApplyClicked3;
                    composer.J(-3686862, "C(remember)P(1):Composables.kt#9igjgp");
                    boolean invalid$iv2 = composer.I(function02);
                    Object it$iv2 = composer.e();
                    if (invalid$iv2 || it$iv2 == w.g.d.g.a.b) {
                        Object value$iv2 = new ApplyClickAction(function02);
                        it$iv2 = value$iv2;
                        composer.B(value$iv2);
                    }
                    composer.F();
                    Function0 onApplyClicked4 = (Function0) it$iv2;
                    // Apply button: ConstrainSecondRow against firstRowRef, with 0.75 passed to
                    // fillMaxWidth, so the two fractions add up to 1.
                    w.g.e.i applyModifier = LabelKt.fillMaxHeight(LabelKt.fillMaxWidth($this$ConstraintLayout.a(w.g.e.i.a.m, secondRowRef, new ConstrainSecondRow(firstRowRef)), 0.75f), 0.0f, 1);
                    FiltersButtonsTheme buttonsTheme2 = filtersButtonsTheme2;
                    LabelTheme applyLabel;
                    // Styled from the apply label in the same padding, color, border order as the
                    // reset button.
                    VennPadding padding$iv2 = ((buttonsTheme2 != null && (applyLabel = buttonsTheme2.apply) != null) ? applyLabel.padding : null);
                    applyModifier = LabelStyles.withPadding(applyModifier, padding$iv2);
                    FiltersButtonsTheme theme$iv = filtersButtonsTheme2;
                    LabelTheme applyLabel2;
                    String color$iv2 = ((theme$iv != null && (applyLabel2 = theme$iv.apply) != null) ? applyLabel2.color : null);
                    applyModifier = LabelStyles.withColor(applyModifier, color$iv2);
                    FiltersButtonsTheme it$iv$iv2 = filtersButtonsTheme2;
                    LabelTheme applyLabel3;
                    BorderStyle border$iv2 = ((it$iv$iv2 != null && (applyLabel3 = it$iv$iv2.apply) != null) ? applyLabel3.border : null);
                    w.g.e.i border3 = LabelStyles.withBorder(applyModifier, border$iv2);
                    w.g.c.n.b(onApplyClicked4, border3, false, null, null, null, null, null, LabelKt.composableLambda(composer, -819892501, true, null, new ApplyButton(filtersButtonsTheme2)), composer, 805306368, 508);
                }
            }
            // ($dirty >> 6) & 14 moves the modifier field to the low bits before 48 is added;
            // example: $dirty 384 gives 6, so 54 is passed.
            w.h.a.g.a(modifier2, (Function3) LabelKt.composableLambda(composer$iv, -819894902, true, null, new FilterButtonsLayout()), composer$iv, ($dirty >> 6) & 14 | 48, 0);
        }
        // Reached on both paths; the re-call function repeats the call with the original
        // callbacks, the resolved modifier, $changed | 1 and the same mask i.
        q1 endRestartGroup$iv = composer$iv.p();
        if (endRestartGroup$iv != null) {
            final w.g.e.i finalModifier = modifier;
            final int i2$iv = $changed;
            final int $default$iv = i;
            endRestartGroup$iv.a(new Function2<w.g.d.g, Integer, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public Unit invoke(w.g.d.g composer2, Integer changed) {
                    invoke(composer2, changed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(w.g.d.g composer2, int i3) {
                    FilterButtonContainerKt.FilterButtonContainer(onApplyClicked, onClearClicked, finalModifier, composer2, i2$iv | 1, $default$iv);
                }
            });
        }
    }
}
