/*
 * Draws one line of themed text in a row, optionally clickable, followed by caller-supplied label
 * content. ThemedTextView resolves its defaults from $changed1 and wraps the modifier with a
 * remembered click handler when onClick is given. Border, background and padding from the
 * LabelTheme are layered on before fieldModifier is applied. The text is uppercased when the theme
 * asks for it and styled through LabelStyles.toTextStyle. TextFieldKt uses this function for a
 * field's error line, and a restart callback calls it again with the same inputs.
 */
package app.ui.textfield;

import com.dorravex.model.config.theme.brands.BorderStyle;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;
import java.util.Objects;

import w.g.b.p0.d;
import w.g.b.p0.d0_2;
import w.g.b.s0.h;
import w.g.c.a3;
import w.g.d.g;
import w.g.d.i2;
import w.g.d.q1;
import w.g.d.s1;
import w.g.e.i;
import w.g.e.n.e0_2;
import w.g.e.n.i0_2;
import w.g.e.q.o;
import w.g.e.s.g0_2;
import w.g.e.u.u;

import app.filters.ui.LabelStyles;
import app.ui.modules.ModuleUtilsKt;

public final class TextViewKt {

    /**
     * $changed1 acts as the default mask here: bit 1 modifier, 8 labelContent, 16 onClick, 32
     * fieldModifier. text and themeData are always taken as given, and a null themeData drops
     * every theme-driven style.
     */
    public static final void ThemedTextView(i modifier, String text, LabelTheme themeData, Function2<? super g, ? super Integer, Unit> labelContent, Function0<Unit> onClick, Function1<? super i, ? extends i> fieldModifier, g composer, int $changed, int $changed1) {
        String displayText = text;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        g composer2 = composer.x(-542393863, "C(VennTextView)P(2,4,1,5,3)");
        i modifier2;
        if (($changed1 & 1) != 0) {
            modifier2 = i.a.m;
        } else {
            modifier2 = modifier;
        }
        Function2 labelContent2;
        if (($changed1 & 8) != 0) {
            ComposableSingletons singletons = ComposableSingletons.INSTANCE;
            labelContent2 = ComposableSingletons.emptyLabelContent;
        } else {
            labelContent2 = labelContent;
        }
        Boolean uppercase = null;
        Function0<Unit> onClick2;
        if (($changed1 & 16) != 0) {
            onClick2 = null;
        } else {
            onClick2 = onClick;
        }
        Function1 fieldModifier2;
        if (($changed1 & 32) != 0) {
            fieldModifier2 = TextViewModifierLambda.INSTANCE;
        } else {
            fieldModifier2 = fieldModifier;
        }
        i clickableModifier;
        if (onClick2 != null) {
            composer2.d(-542393568);
            composer2.J(-3686862, "C(remember)P(1):Composables.kt#9igjgp");
            boolean changed = composer2.I(onClick2);
            Object it = composer2.e();
            // A new ClickLambda is built and passed to B only when I(onClick2) reports true or e()
            // returns g.a.b. Otherwise the object returned by e() serves as the click handler.
            if (changed || it == g.a.b) {
                Function0 callback = onClick2;
                // Remembered click handler forwarding to onClick
                final class ClickLambda extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        callback.invoke();
                        return Unit.INSTANCE;
                    }

                    public ClickLambda() {
                        super(0);
                    }
                }
                it = new ClickLambda();
                composer2.B(it);
            }
            composer2.F();
            // w.g.b.p.c wraps modifier2 around that handler; without onClick, modifier2 is used
            // unchanged.
            clickableModifier = w.g.b.p.c(modifier2, false, null, null, (Function0) it, 7);
            composer2.F();
        } else {
            composer2.d(-542393497);
            composer2.F();
            clickableModifier = modifier2;
        }
        i styledModifier = LabelStyles.withBorder(clickableModifier, themeData == null ? null : themeData.border);
        // A background is added only when themeData.backgroundColor is non-null; the string goes
        // through ModuleUtilsKt.parseColor and then w.g.e.k.n.b.
        if ((themeData == null ? null : themeData.backgroundColor) != null) {
            long backgroundColor = w.g.e.k.n.b(ModuleUtilsKt.parseColor(themeData.backgroundColor, 0, 1));
            BorderStyle border = themeData.border;
            Number cornerRadius;
            i0_2 shape;
            if (border != null && (cornerRadius = border.cornerRadius) != null) {
                // The shape uses the border's cornerRadius truncated by intValue, so 8.5 gives 8;
                // with no border or no radius, e0_2.a is used instead.
                shape = h.a(cornerRadius.intValue());
            } else {
                shape = null;
            }
            styledModifier = z.h.a.e.d.t.a.q(styledModifier, backgroundColor, shape == null ? e0_2.a : shape);
        }
        w.g.e.b.c verticalAlignment = w.g.e.b.a.f;
        // The layers go border, background, padding, then fieldModifier2, which receives the fully
        // styled modifier.
        i rowModifier = (i) fieldModifier2.invoke(LabelStyles.withPadding(styledModifier, themeData == null ? null : themeData.padding));
        composer2.J(-1989997538, "C(Row)P(2,1,3)72@3461L58,73@3524L122:Row.kt#2w3rfo");
        d arrangement = d.a;
        o rowMeasurePolicy = d0_2.a(d.b_3, verticalAlignment, composer2, 0);
        composer2.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
        w.g.e.w.b density = composer2.u(g0_2.e_3);
        w.g.e.w.i layoutDirection = composer2.u(g0_2.i_2);
        Objects.requireNonNull(w.g.e.r.a.e_3);
        Function0<w.g.e.r.a> factory = w.g.e.r.a.a_2.b_3;
        Function3<s1<w.g.e.r.a>, g, Integer, Unit> content = w.g.e.q.k.b(rowModifier);
        if (!(composer2.o() instanceof w.g.d.d)) {
            z.h.a.e.d.t.a.x();
            throw null;
        }
        composer2.r();
        if (composer2.j()) {
            composer2.q(factory);
        } else {
            composer2.z();
        }
        i2.b(composer2, rowMeasurePolicy, w.g.e.r.a.a_2.e_3);
        i2.b(composer2, density, w.g.e.r.a.a_2.d_4);
        i2.b(composer2, layoutDirection, w.g.e.r.a.a_2.f);
        s1 skippableUpdater = new s1<>(composer2);
        Integer contentChanged = 0;
        ((w.g.d.k2.b) content).H(skippableUpdater, composer2, contentChanged);
        composer2.d(2058660585);
        composer2.J(-326682735, "C74@3561L9:Row.kt#2w3rfo");
        // The text is given weight 1.0, with the fill flag set, through w.g.b.p0.e0_2.
        i weightModifier = w.g.b.p0.e0_2.a.a.a(i.a.m, 1.0F, true);
        if (themeData != null) {
            TextStyle labelTextStyle = themeData.textStyle;
            if (labelTextStyle != null) {
                uppercase = labelTextStyle.uppercase;
            }
        }
        // Uppercasing happens only for Boolean.TRUE; a null theme, style or flag, or false, leaves
        // the text as given. It uses the default locale, so results vary by device; for example,
        // Turkish turns i into a dotted capital İ.
        if (kotlin.jvm.internal.Intrinsics.areEqual(uppercase, Boolean.TRUE)) {
            Locale locale = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            displayText = text.toUpperCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayText, "(this as java.lang.String).toUpperCase(locale)");
        }
        u textViewStyle = LabelStyles.toTextStyle(themeData);
        w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
        w.g.e.w.j textUnitCompanion = w.g.e.w.j.a_4;
        Function0 restartOnClick = onClick2;
        Function1 restartFieldModifier = fieldModifier2;
        a3.b(displayText, weightModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, null, false, 0, null, textViewStyle, composer2, 0, 0, 32764);
        // Bits 10 to 12 of $changed become the label's flags: the 512 passed from TextFieldKt
        // gives 512 >> 9 = 1, and 1 & 14 = 0.
        Integer labelChanged = $changed >> 9 & 14;
        Function2 restartLabelContent = labelContent2;
        restartLabelContent.invoke(composer2, labelChanged);
        composer2.F();
        composer2.F();
        composer2.G();
        composer2.F();
        composer2.F();
        q1 endRestartGroup = composer2.p();
        if (endRestartGroup != null) {
            i restartModifier = modifier2;
            // Re-runs this composable when its scope is recomposed
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o5, Object o6) {
                    g composer3 = (g) o5;
                    ((Number) o6).intValue();
                    // The restart passes the original text, not displayText, so the uppercase rule
                    // is applied again on each run.
                    TextViewKt.ThemedTextView(restartModifier, text, themeData, restartLabelContent, restartOnClick, restartFieldModifier, composer3, $changed | 1, $changed1);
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
