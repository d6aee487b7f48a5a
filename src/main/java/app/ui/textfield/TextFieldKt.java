/*
 * Draws a themed text field with an optional error line under it, stacked in a column.
 * ThemedTextField first resolves its defaulted arguments from the $default bitmask. It then picks
 * the enabled or disabled theme section and, in the error state, recolours that section's border.
 * The field's text style and modifier chain are built from the chosen section. A non-null error
 * message is drawn through TextViewKt.ThemedTextView, and a restart callback is registered that
 * calls ThemedTextField again.
 */
package app.ui.textfield;

import com.dorravex.model.config.theme.brands.BorderStyle;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.TextFieldTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import w.g.b.p0.d;
import w.g.b.p0.m;
import w.g.b.t0.a0_2;
import w.g.b.t0.z_2;
import w.g.d.g;
import w.g.d.i2;
import w.g.d.q1;
import w.g.d.s1;
import w.g.e.i;
import w.g.e.q.k;
import w.g.e.q.o;
import w.g.e.s.g0_2;
import w.g.e.u.a0.b0_2;
import w.g.e.u.a0.b0_2$a$a;
import w.g.e.u.d0.e;
import w.g.e.u.u;

import app.filters.ui.LabelStyles;

public final class TextFieldKt {

    /**
     * Each bit of $default marks a parameter left at its default: 1 modifier, 2 fieldModifier, 4
     * enabled, 8 editable, 16 isError, 32 errorString, 64 fontId, 128 visualTransformation, 1024
     * keyboardOptions. For $default 36 (32 + 4), enabled becomes true and errorString null.
     */
    public static final void ThemedTextField(i modifier, Function1<? super i, ? extends i> fieldModifier, boolean enabled, boolean editable, boolean isError, String errorString, e fontId, b0_2 visualTransformation, String value, TextFieldTheme themeData, a0_2 keyboardOptions, Function1<? super String, Unit> onValueChanged, g composer, int $changed, int $changed1, int $default) {
        // value and onValueChanged must be non-null, but themeData may be null, and then every
        // theme lookup below yields null, so the field is drawn without theme borders, colours or
        // padding.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        g composer2 = composer.x(-92440260, "C(VennTextField)P(5!2,7,3!1,8,11,10,9)");
        i modifier2;
        if (($default & 1) != 0) {
            modifier2 = i.a.m;
        } else {
            modifier2 = modifier;
        }
        Function1 fieldModifier2;
        if (($default & 2) != 0) {
            fieldModifier2 = TextFieldModifierLambda.INSTANCE;
        } else {
            fieldModifier2 = fieldModifier;
        }
        if (($default & 4) != 0) {
            enabled = true;
        }
        if (($default & 8) != 0) {
            editable = true;
        }
        if (($default & 16) != 0) {
            isError = false;
        }
        String errorString2;
        if (($default & 32) != 0) {
            errorString2 = null;
        } else {
            errorString2 = errorString;
        }
        e fontId2;
        if (($default & 64) != 0) {
            fontId2 = null;
        } else {
            fontId2 = fontId;
        }
        b0_2 visualTransformation2;
        if (($default & 128) != 0) {
            Objects.requireNonNull(b0_2.a_4);
            visualTransformation2 = b0_2$a$a.b;
        } else {
            visualTransformation2 = visualTransformation;
        }
        a0_2 keyboardOptions2;
        if (($default & 1024) != 0) {
            a0_2 keyboardOptionsCompanion = a0_2.a;
            keyboardOptions2 = a0_2.b;
        } else {
            keyboardOptions2 = keyboardOptions;
        }
        TextFieldTheme themeSettings;
        if (enabled) {
            if (themeData == null) {
                themeSettings = null;
            } else {
                themeSettings = themeData.enabled;
            }
        } else {
            if (themeData == null) {
                themeSettings = null;
            } else {
                themeSettings = themeData.disabled;
            }
        }
        BorderStyle border;
        if (isError) {
            // In the error state the border takes the error colour
            if (themeSettings != null) {
                BorderStyle border2 = themeSettings.borderStyle;
                if (border2 != null) {
                    String errorColor = themeSettings.errorColor;
                    // The copy keeps cornerRadius, width and the four side values and puts
                    // themeSettings.errorColor in the slot after cornerRadius. A missing section
                    // or border gives no border at all, even when isError is true.
                    border = border2.copy(border2.cornerRadius, errorColor, border2.width, border2.top, border2.left, border2.right, border2.bottom);
                } else {
                    border = null;
                }
            } else {
                border = null;
            }
        } else {
            if (themeSettings == null) {
                border = null;
            } else {
                border = themeSettings.borderStyle;
            }
        }
        int $changed2 = $changed & 14;
        composer2.J(-1113031288, "C(Column)P(2,3,1)71@3461L61,72@3527L125:Column.kt#2w3rfo");
        d arrangement = d.a;
        d.k verticalArrangement = d.d_4;
        w.g.e.b.b_2 horizontalAlignment = w.g.e.b.a.g;
        int shiftedChanged = $changed2 >> 3;
        o columnMeasurePolicy = m.a(verticalArrangement, horizontalAlignment, composer2, shiftedChanged & 112 | shiftedChanged & 14);
        composer2.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
        w.g.e.w.b density = composer2.u(g0_2.e_3);
        w.g.e.w.i layoutDirection = composer2.u(g0_2.i_2);
        Objects.requireNonNull(w.g.e.r.a.e_3);
        Function0<w.g.e.r.a> factory = w.g.e.r.a.a_2.b_3;
        Function3<s1<w.g.e.r.a>, g, Integer, Unit> content = k.b(modifier2);
        int layoutChanged = ($changed2 << 3 & 112) << 9 & 7168;
        i restartModifier = modifier2;
        // When composer2.o() is not a w.g.d.d, z.h.a.e.d.t.a.x() is called, and throw null then
        // raises a NullPointerException if x returns.
        if (!(composer2.o() instanceof w.g.d.d)) {
            z.h.a.e.d.t.a.x();
            throw null;
        }
        composer2.r();
        // j() decides whether factory is handed to q() or z() is called instead. The three i2.b
        // calls then pass the measure policy, density and layout direction, each with its own key
        // from w.g.e.r.a.a_2.
        if (composer2.j()) {
            composer2.q(factory);
        } else {
            composer2.z();
        }
        i2.b(composer2, columnMeasurePolicy, w.g.e.r.a.a_2.e_3);
        i2.b(composer2, density, w.g.e.r.a.a_2.d_4);
        i2.b(composer2, layoutDirection, w.g.e.r.a.a_2.f);
        s1 skippableUpdater = new s1<>(composer2);
        Integer contentChanged = layoutChanged >> 3 & 112;
        ((w.g.d.k2.b) content).H(skippableUpdater, composer2, contentChanged);
        composer2.d(2058660585);
        composer2.J(276693252, "C73@3567L9:Column.kt#2w3rfo");
        if ((layoutChanged >> 9 & 14 & 11 ^ 2) == 0 && composer2.n() || (($changed2 >> 6 & 112 | 6 | 6) & 91 ^ 18) == 0 && composer2.n()) {
            composer2.t();
        } else {
            // The field's base style comes from a LabelTheme that holds only
            // themeSettings.textStyle; mask 61 (binary 111101) leaves every other constructor
            // argument at its default.
            LabelTheme labelTheme = new LabelTheme(null, themeSettings == null ? null : themeSettings.textStyle, null, null, null, null, 61, null);
            u baseTextStyle = LabelStyles.toTextStyle(labelTheme);
            // When fontId2 is set, u.a copies baseTextStyle with mask 229375. That mask has every
            // bit from 0 to 17 set except bit 15, the position of fontId2, so only the font
            // changes.
            u textStyle = fontId2 == null ? baseTextStyle
                    : u.a(baseTextStyle, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, fontId2, 0L, null, 229375);
            // The modifier is built from the inside out: z.a.a.r.o(i.a.m, 0.0F, 1), then the
            // border (possibly the error-coloured copy), then the background colour, then padding.
            // fieldModifier2 runs last and sees the fully styled modifier.
            i fieldModifiers = (i) fieldModifier2.invoke(LabelStyles.withPadding(LabelStyles.withBackground(LabelStyles.withBorder(z.a.a.r.o(i.a.m, 0.0F, 1), border), themeSettings == null ? null : themeSettings.backgroundColor), themeSettings == null ? null : themeSettings.padding));
            z_2 keyboardActions = z_2.a;
            // enabled, editable, keyboardOptions2 and visualTransformation2 go straight to
            // w.g.b.t0.a.b. The packed int moves bits of $changed and $changed1 to that callee's
            // parameter positions.
            w.g.b.t0.a.b(value, onValueChanged, fieldModifiers, enabled, false, textStyle, keyboardOptions2, null, editable, 0, visualTransformation2, null, null, null, null, composer2,
                    $changed >> 24 & 14 | $changed1 & 112 | $changed << 3 & 7168 | 3670016 & $changed1 << 18 | 0 | 234881024 & $changed << 15,
                    $changed >> 21 & 14, 31376);
            // The error line depends only on errorString2, not on isError: a non-null string shows
            // even when isError is false, and isError with a null string changes only the border.
            if (errorString2 == null) {
                composer2.d(1264533086);
            } else {
                composer2.d(1287717379);
                LabelTheme errorLabelTheme = new LabelTheme(null, themeSettings == null ? null : themeSettings.errorTextStyle, null, null, null, null, 61, null);
                // Flags 57 (1 + 8 + 16 + 32) let ThemedTextView default its modifier,
                // labelContent, onClick and fieldModifier, so the error text gets no click
                // handling and the empty label content.
                TextViewKt.ThemedTextView(null, errorString2, errorLabelTheme, null, null, null, composer2, 512, 57);
            }
            composer2.F();
        }
        composer2.F();
        composer2.F();
        composer2.G();
        composer2.F();
        composer2.F();
        q1 endRestartGroup = composer2.p();
        if (endRestartGroup != null) {
            Function1 restartFieldModifier = fieldModifier2;
            boolean restartEnabled = enabled;
            boolean restartEditable = editable;
            boolean restartIsError = isError;
            String restartErrorString = errorString2;
            e restartFontId = fontId2;
            b0_2 restartVisualTransformation = visualTransformation2;
            a0_2 restartKeyboardOptions = keyboardOptions2;
            // Re-runs this composable when its scope is recomposed
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o4, Object o5) {
                    g composer3 = (g) o4;
                    ((Number) o5).intValue();
                    // The resolved defaults are captured, but $default is passed on unchanged, so
                    // the defaulted slots are worked out again; $changed | 1 sets the lowest bit
                    // on each re-run.
                    TextFieldKt.ThemedTextField(restartModifier, restartFieldModifier, restartEnabled, restartEditable, restartIsError, restartErrorString, restartFontId, restartVisualTransformation, value, themeData, restartKeyboardOptions, onValueChanged, composer3, $changed | 1, $changed1, $default);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            endRestartGroup.a(new RestartLambda());
        }
    }
}
