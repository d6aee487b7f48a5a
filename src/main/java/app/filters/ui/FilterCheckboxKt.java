/*
 * Draws one filter option as a row: a 14-unit box with a theme-driven border, fill and, when
 * checked, a checkmark, followed by the label in the given text style. FilterCheckbox merges
 * $changed and the defaults mask i into $dirty, then either skips or emits a row node holding a
 * box node, both built by the same steps: check that composer.o() is a w.g.d.d, create or reuse
 * the node, then set the measure policy and two ambient values. Every missing theme value falls
 * back to a fixed color or size. If composer.p() returns an object, it receives a re-call function
 * that runs FilterCheckbox again.
 */
package app.filters.ui;

import app.common.compose.LabelKt;
import app.ui.modules.ModuleUtilsKt;
import app.support.android.extensions.layout.compose.ComposeSupport;

import com.dorravex.model.config.theme.brands.BorderStyle;
import com.dorravex.model.config.theme.brands.ListCellIconTheme;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import w.g.b.p0.d0_2;
import w.g.b.p0.e0_2;
import w.g.b.p0.x_2;
import w.g.c.a3;
import w.g.c.h1;
import w.g.d.c1;
import w.g.d.i2;
import w.g.d.q1;
import w.g.d.s1;
import w.g.e.s.g0_2;
import w.g.e.s.q0;

public final class FilterCheckboxKt {

    /**
     * Bits 1, 2, 4, 8 and 16 of i mark modifier, textStyle, checked, label and checkboxTheme as
     * omitted; only modifier (w.g.e.i.a.m) and checkboxTheme (null) then get substitutes, the rest
     * only get their field forced.
     */
    public static final void FilterCheckbox(w.g.e.i modifier, final w.g.e.u.u textStyle, final boolean checked, final String label, ListCellIconTheme checkboxTheme, w.g.d.g composer, final int $changed, final int i) {
        ListCellIconTheme checkboxTheme2;
        int $dirty;
        w.g.e.i modifier3;
        int $dirty2 = $changed;
        w.g.d.g composer$iv = composer.x(-1930368500, "C(FilterCheckbox)P(2,3)");
        int $i$f$FilterCheckbox = i & 1;
        if ($i$f$FilterCheckbox != 0) {
            $dirty2 = $changed | 6;
            modifier3 = modifier;
        } else if (($changed & 14) == 0) {
            modifier3 = modifier;
            $dirty2 = (composer$iv.I(modifier) ? 4 : 2) | $changed;
        } else {
            modifier3 = modifier;
        }
        if ((i & 2) != 0) {
            $dirty2 |= 48;
        } else if ((($changed & 112) == 0)) {
            $dirty2 |= composer$iv.I(textStyle) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty2 |= 384;
        } else if ((($changed & 896) == 0)) {
            $dirty2 |= composer$iv.c(checked) ? 256 : 128;
        }
        if ((i & 8) != 0) {
            $dirty2 |= 3072;
        } else if ((($changed & 7168) == 0)) {
            $dirty2 |= composer$iv.I(label) ? 2048 : 1024;
        }
        // checkboxTheme is never compared; it is only marked with 8192 when omitted.
        $dirty = (i & 16) != 0 ? $dirty2 | 8192 : $dirty2;
        // Skips only when the theme is defaulted, nothing changed and the composer can skip.
        if (((((i & 16) ^ 16) == 0) && (($dirty & 46811) ^ 9362) == 0 && composer$iv.n())) {
            // Example: $changed 1170 (a field of 2 for each of the first four arguments) with i 16
            // gives $dirty 9362, which matches, so composer.n() decides.
            composer$iv.t();
            checkboxTheme2 = checkboxTheme;
        } else {
            // Substitutes apply only on this path; after a skip the theme stays as passed, and the
            // re-call function captures that.
            if ($i$f$FilterCheckbox != 0) {
                modifier3 = w.g.e.i.a.m;
            }
            if ((i & 16) != 0) {
                checkboxTheme2 = null;
            } else {
                checkboxTheme2 = checkboxTheme;
            }
            w.g.e.b.c verticalAlignment = ((w.g.e.b.a) null).f;
            int $changed$iv = $dirty & 14;
            composer$iv.J(-1989997538, "C(Row)P(2,1,3)72@3461L58,73@3524L122:Row.kt#2w3rfo");
            w.g.b.p0.d.d_2 horizontalArrangement$iv = w.g.b.p0.d.b_3;
            // $changed$iv is at most 14, so i3$iv is 0 or 1 and the mask passed to d0_2.a is
            // always 0.
            int i3$iv = $changed$iv >> 3;
            w.g.e.q.o measurePolicy$iv = d0_2.a(horizontalArrangement$iv, verticalAlignment, composer$iv, (i3$iv & 112) | (i3$iv & 14));
            composer$iv.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
            // Both values read here are reused for the inner box.
            c1<w.g.e.w.b> ambientKey = g0_2.e_3;
            w.g.e.w.b ambient$iv$iv = composer$iv.u(ambientKey);
            c1<w.g.e.w.i> ambientKey2 = g0_2.i_2;
            w.g.e.w.i ambient$iv$iv2 = composer$iv.u(ambientKey2);
            Objects.requireNonNull(w.g.e.r.a.e_3);
            Function0<w.g.e.r.a> content$iv = w.g.e.r.a.a_2.b_3;
            Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> modifierMaterialized$iv$iv = w.g.e.q.k.b(modifier3);
            // Example: $changed$iv 14 gives (112 << 9) & 7168 = 57344 & 7168 = 0; bits 4 to 6 land
            // on bits 13 to 15, clear of 7168, so this is 0 for every input and rowChanged below
            // is 0 too.
            int $changed$iv$iv = ((($changed$iv << 3) & 112) << 9) & 7168;
            // The node can only be emitted into the expected applier.
            if (!(composer$iv.o() instanceof w.g.d.d)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            // r() runs first; j() then picks between q(content$iv), which receives the Function0
            // yielding w.g.e.r.a, and z(); the three i2.b calls after it apply the measure policy
            // and both ambient values through their setters.
            composer$iv.r();
            if (composer$iv.j()) {
                composer$iv.q(content$iv);
            } else {
                composer$iv.z();
            }
            Function2<w.g.e.r.a, w.g.e.q.o, Unit> measurePolicySetter = w.g.e.r.a.a_2.e_3;
            i2.b(composer$iv, measurePolicy$iv, measurePolicySetter);
            Function2<w.g.e.r.a, w.g.e.w.b, Unit> ambientSetter = w.g.e.r.a.a_2.d_4;
            i2.b(composer$iv, ambient$iv$iv, ambientSetter);
            Function2<w.g.e.r.a, w.g.e.w.i, Unit> ambientSetter2 = w.g.e.r.a.a_2.f;
            i2.b(composer$iv, ambient$iv$iv2, ambientSetter2);
            s1 $this$materializerOf$RowKt$Row$1 = new s1<>(composer$iv);
            Integer rowChanged = ($changed$iv$iv >> 3) & 112;
            ((w.g.d.k2.b) (Object) modifierMaterialized$iv$iv).H($this$materializerOf$RowKt$Row$1, composer$iv, rowChanged);
            composer$iv.d(2058660585);
            composer$iv.J(-326682735, "C74@3561L9:Row.kt#2w3rfo");
            final ListCellIconTheme checkboxTheme3 = checkboxTheme2;
            // With $changed$iv$iv at 0, this reduces to 0 ^ 2 = 2, so the row content always runs.
            if ((((($changed$iv$iv >> 9) & 14) & 11) ^ 2) != 0 || !composer$iv.n()) {
                e0_2.a rowScope = e0_2.a.a;
                // rowScopeChanged is 6 because $changed$iv >> 6 is 0; 6 & 14 is nonzero, so
                // composer.I is not called, and 6 & 91 = 2, 2 ^ 18 = 16, so this test passes too.
                int rowScopeChanged = (($changed$iv >> 6) & 112) | 6;
                if (((((rowScopeChanged & 14) == 0 ? rowScopeChanged | (composer$iv.I(rowScope) ? 4 : 2) : rowScopeChanged) & 91) ^ 18) != 0 || !composer$iv.n()) {
                    w.g.e.i.a emptyModifier = w.g.e.i.a.m;
                    w.g.e.i boxModifier = LabelKt.size(emptyModifier, 14);
                    BorderStyle border = checkboxTheme3 == null ? null : checkboxTheme3.border;
                    Integer borderWidth;
                    w.g.e.w.d borderWidthDp;
                    // A missing theme, border or width gives 0.5; otherwise the integer width
                    // becomes a float, so 2 becomes 2.0.
                    if (border != null && (borderWidth = border.width) != null) {
                        float width = borderWidth.intValue();
                        borderWidthDp = new w.g.e.w.d(width);
                    } else {
                        borderWidthDp = null;
                    }
                    float f = borderWidthDp == null ? (float) 0.5 : borderWidthDp.m;
                    BorderStyle border2 = checkboxTheme3 == null ? null : checkboxTheme3.border;
                    String color;
                    // A missing border color falls back to a fixed hex string before
                    // ModuleUtilsKt.parseColor.
                    if (border2 == null || (color = border2.color) == null) {
                        color = "#969696";
                    }
                    long borderColor = w.g.e.k.n.b(ModuleUtilsKt.parseColor(color, 0, 1));
                    BorderStyle border3 = checkboxTheme3 == null ? null : checkboxTheme3.border;
                    Integer corner;
                    int cornerRadius;
                    // Corner radius defaults to 4 when the theme, border or cornerRadius is null.
                    if (border3 != null && (corner = border3.cornerRadius) != null) {
                        cornerRadius = corner;
                    } else {
                        cornerRadius = 4;
                    }
                    w.g.e.i borderedModifier = w.g.b.d.a(boxModifier, f, borderColor, w.g.b.s0.h.a(cornerRadius));
                    String color2 = checkboxTheme3 == null ? null : checkboxTheme3.backgroundColor;
                    // A theme backgroundColor wins whatever checked is; without one, checked picks
                    // "#FBF8F4" and unchecked "#00000000".
                    String color3 = (color2 == null ? checked ? "#FBF8F4" : "#00000000" : color2);
                    w.g.e.i coloredModifier = LabelStyles.withColor(borderedModifier, color3);
                    float f2 = 2;
                    float f3 = 4;
                    // x_2 is built from 2, 4, 2, 4 and q0.a_4 and chained after the border and
                    // fill with j.
                    w.g.e.i paddedModifier = coloredModifier.j(new x_2(f2, f3, f2, f3, true, q0.a_4, null));
                    composer$iv.J(-1990474724, "C(Box)P(2,1,3)66@2870L67,67@2942L122:Box.kt#2w3rfo");
                    // The box repeats the row's node steps, reusing content$iv and the three
                    // setters, with its own measure policy and boxChanged fixed at 0.
                    w.g.e.q.o measurePolicy$iv$iv = w.g.b.p0.f.d(((w.g.e.b.a) null).b, false, composer$iv, 0);
                    composer$iv.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
                    w.g.e.w.b ambient$iv$iv4 = composer$iv.u(ambientKey);
                    w.g.e.w.i ambient$iv$iv5 = composer$iv.u(ambientKey2);
                    Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> modifierMaterialized$iv$iv2 = w.g.e.q.k.b(paddedModifier);
                    if (!(composer$iv.o() instanceof w.g.d.d)) {
                        ComposeSupport.invalidApplier();
                        throw null;
                    }
                    composer$iv.r();
                    if (composer$iv.j()) {
                        composer$iv.q(content$iv);
                    } else {
                        composer$iv.z();
                    }
                    i2.b(composer$iv, measurePolicy$iv$iv, measurePolicySetter);
                    i2.b(composer$iv, ambient$iv$iv4, ambientSetter);
                    i2.b(composer$iv, ambient$iv$iv5, ambientSetter2);
                    s1 $this$materializerOf$BoxKt$Box$1 = new s1<>(composer$iv);
                    Integer boxChanged = 0;
                    ((w.g.d.k2.b) (Object) modifierMaterialized$iv$iv2).H($this$materializerOf$BoxKt$Box$1, composer$iv, boxChanged);
                    composer$iv.d(2058660585);
                    composer$iv.J(-1253629702, "C68@2979L9:Box.kt#2w3rfo");
                    // Each branch calls d with its own key; only the checked branch draws
                    // anything.
                    if (checked) {
                        composer$iv.d(-356435976);
                        w.g.e.i markModifier = LabelKt.size(emptyModifier, 10);
                        // A 10-unit mark from the ic_checbox_mark drawable, tinted by
                        // checkmarkColor or, when the theme or that field is null, a fixed hex
                        // string.
                        w.g.e.n.r0.c markPainter = w.g.e.l.f.H(com.lebs.android.R.drawable.ic_checbox_mark, composer$iv, 0);
                        String checkmarkColor;
                        if (checkboxTheme3 == null || (checkmarkColor = checkboxTheme3.checkmarkColor) == null) {
                            checkmarkColor = "#AF853C";
                        }
                        h1.a(markPainter, "", markModifier, w.g.e.k.n.b(ModuleUtilsKt.parseColor(checkmarkColor, 0, 1)), composer$iv, 440, 0);
                    } else {
                        composer$iv.d(-356435627);
                    }
                    composer$iv.F();
                    composer$iv.F();
                    composer$iv.F();
                    composer$iv.G();
                    composer$iv.F();
                    composer$iv.F();
                    // The label follows the box, with 16 passed to ComposeSupport.paddingStart.
                    w.g.e.i labelModifier = ComposeSupport.paddingStart(emptyModifier, 16);
                    // The label field (bits 9 to 11) shifts down and textStyle's (bits 3 to 5)
                    // shifts up; example: fields 2048 and 32 give 4 | 48 = 52 and 131072.
                    a3.b(label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, null, false, 0, null, textStyle, composer$iv, (($dirty >> 9) & 14) | 48, ($dirty << 12) & 458752, 32764);
                } else {
                    composer$iv.t();
                }
            } else {
                composer$iv.t();
            }
            w.g.c.b.a(composer$iv);
        }
        // Reached on both paths; the re-call function captures the resolved modifier and theme,
        // the other arguments as passed, $changed | 1 and the same mask i.
        q1 endRestartGroup$iv = composer$iv.p();
        if (endRestartGroup$iv != null) {
            final w.g.e.i finalModifier = modifier3;
            final ListCellIconTheme listCellIconTheme = checkboxTheme2;
            endRestartGroup$iv.a(new Function2<w.g.d.g, Integer, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public Unit invoke(w.g.d.g composer2, Integer changed) {
                    invoke(composer2, changed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(w.g.d.g composer2, int $changedCopy$iv) {
                    FilterCheckboxKt.FilterCheckbox(finalModifier, textStyle, checked, label, listCellIconTheme, composer2, $changed | 1, i);
                }
            });
        }
    }
}
