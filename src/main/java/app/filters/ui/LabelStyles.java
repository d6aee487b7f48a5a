/*
 * Turns theme configuration objects into text styles and layout modifiers for labels. toTextStyle
 * reads a LabelTheme's alignment and text settings and picks one of two five-entry font families,
 * which are built once in the static initializer. withColor, withBorder and withPadding each wrap
 * a modifier in a deferred callback that applies the setting only when that callback runs. A null
 * color or border returns the receiver unchanged, while a null padding applies zero on every side.
 * Every absent value falls back to a fixed default, so a null theme or style still yields a
 * result.
 */
package app.filters.ui;

import app.product.config.image.ImageAlignment;
import app.ui.modules.ModuleUtilsKt;
import com.dorravex.model.config.theme.brands.BorderStyle;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.TextStyle;
import com.dorravex.model.config.theme.brands.VennPadding;
import java.util.Locale;
import w.g.e.n.e0_2;
import w.g.e.n.i0_2;

/**
 * Holds only static members; both font families are fixed when the class loads and are shared by
 * every toTextStyle call.
 */
public final class LabelStyles {
    public static final w.g.e.u.z.c primaryFontFamily;
    public static final w.g.e.u.z.c secondaryFontFamily;

    static {
        // Five entries, one per font resource, each paired with the weight and style that
        // toTextStyle's font-name switch gives the same name, e.g. bold with z_3 and Normal,
        // italic with x and Italic.
        w.g.e.u.z.b[] fonts = new w.g.e.u.z.b[5];
        w.g.e.u.z.e normalStyle = w.g.e.u.z.e.Normal;
        w.g.e.u.z.g boldWeight = w.g.e.u.z.g.z_3;
        fonts[0] = w.g.e.l.f.c(com.lebs.android.R.font.bold, boldWeight, normalStyle);
        w.g.e.u.z.e italicStyle = w.g.e.u.z.e.Italic;
        w.g.e.u.z.g normalWeight = w.g.e.u.z.g.x;
        fonts[1] = w.g.e.l.f.c(com.lebs.android.R.font.italic, normalWeight, italicStyle);
        w.g.e.u.z.g lightWeight = w.g.e.u.z.g.w_3;
        fonts[2] = w.g.e.l.f.c(com.lebs.android.R.font.light, lightWeight, normalStyle);
        w.g.e.u.z.g mediumWeight = w.g.e.u.z.g.y;
        fonts[3] = w.g.e.l.f.c(com.lebs.android.R.font.medium, mediumWeight, normalStyle);
        fonts[4] = w.g.e.l.f.c(com.lebs.android.R.font.regular, normalWeight, normalStyle);
        primaryFontFamily = new w.g.e.u.z.d(e0.t.m.O(fonts));
        // Uses the same five weight and style pairings over the secondary_ resources, so switching
        // family never changes which weight a name maps to.
        secondaryFontFamily = new w.g.e.u.z.d(e0.t.m.O(new w.g.e.u.z.b[]{
                w.g.e.l.f.c(com.lebs.android.R.font.secondary_bold, boldWeight, normalStyle),
                w.g.e.l.f.c(com.lebs.android.R.font.secondary_italic, normalWeight, italicStyle),
                w.g.e.l.f.c(com.lebs.android.R.font.secondary_light, lightWeight, normalStyle),
                w.g.e.l.f.c(com.lebs.android.R.font.secondary_medium, mediumWeight, normalStyle),
                w.g.e.l.f.c(com.lebs.android.R.font.secondary_regular, normalWeight, normalStyle)}));
    }

    /**
     * A null theme is accepted: each lookup below short-circuits to null and the defaults take
     * over, giving no alignment, the primary family, the fallback color, weight x, Normal style
     * and size s(0).
     */
    public static final w.g.e.u.u toTextStyle(LabelTheme labelTheme) {
        ImageAlignment imageAlignment = labelTheme == null ? null : labelTheme.imageAlignment;
        w.g.e.u.d0.c textAlign = null;
        if (imageAlignment != null) {
            // Alignment comes from the theme's imageAlignment field; any enum value other than the
            // three listed leaves textAlign null.
            switch (imageAlignment) {
                case center:
                    textAlign = w.g.e.u.d0.c.Center;
                    break;
                case end:
                    textAlign = w.g.e.u.d0.c.End;
                    break;
                case start:
                    textAlign = w.g.e.u.d0.c.Start;
                    break;
                default:
                    break;
            }
        }
        TextStyle textStyle = labelTheme == null ? null : labelTheme.textStyle;
        String fontStyle = textStyle == null ? null : textStyle.fontStyle;
        // Stays null when no font style is set; areEqual below treats that null like false, so the
        // primary family is chosen.
        Boolean secondary = fontStyle == null ? null : e0.d0.m.Y(fontStyle, "secondary", true);
        w.g.e.u.z.c fontFamily = kotlin.jvm.internal.Intrinsics.areEqual(secondary, Boolean.TRUE) ? secondaryFontFamily : primaryFontFamily;
        String colorHex = textStyle == null ? null : textStyle.color;
        w.g.e.n.p textColor = colorHex == null ? null : new w.g.e.n.p(w.g.e.k.n.b(ModuleUtilsKt.parseColor(colorHex, 0, 1)));
        // With no color string the value falls back to the constant w.g.e.n.p.b; a present string
        // goes through parseColor, and its result is passed to w.g.e.k.n.b.
        long color = textColor == null ? w.g.e.n.p.b : textColor.h;
        // Lower-casing with a fixed locale makes the switch case-insensitive and independent of
        // the device locale, e.g. "SecondaryBold" becomes "secondarybold" and maps to z_3.
        String fontName = fontStyle == null ? null : fontStyle.toLowerCase(Locale.UK);
        // Font names map to weights; anything unknown falls back to the normal weight
        w.g.e.u.z.g fontWeight;
        if (fontName == null) {
            fontWeight = w.g.e.u.z.g.x;
        } else {
            // Names that match no case, such as "regular" or "italic", take weight x here.
            switch (fontName) {
                case "secondarymedium":
                case "medium":
                    fontWeight = w.g.e.u.z.g.y;
                    break;
                case "secondarylight":
                case "light":
                    fontWeight = w.g.e.u.z.g.w_3;
                    break;
                case "secondarybold":
                case "bold":
                    fontWeight = w.g.e.u.z.g.z_3;
                    break;
                default:
                    fontWeight = w.g.e.u.z.g.x;
                    break;
            }
        }
        // Only "italic" and "secondaryitalic" give the Italic style; every other name, including
        // null, gives Normal.
        w.g.e.u.z.e textFontStyle = (kotlin.jvm.internal.Intrinsics.areEqual(fontName, "italic") || kotlin.jvm.internal.Intrinsics.areEqual(fontName, "secondaryitalic"))
                ? w.g.e.u.z.e.Italic : w.g.e.u.z.e.Normal;
        Integer fontSize = textStyle == null ? null : textStyle.fontSize;
        w.g.e.w.j textSize = fontSize == null ? null : new w.g.e.w.j(w.g.e.u.c0.i.a.s(fontSize));
        // A missing font size is not left null: 0 goes through s, the same path a real size takes.
        long size = textSize == null ? w.g.e.u.c0.i.a.s(0) : textSize.d;
        // Only color, size, weight, style, family and alignment come from the theme; every other
        // argument is passed as null or zero.
        return new w.g.e.u.u(color, size, fontWeight, textFontStyle, null, fontFamily, null, 0L, null, null, null, 0L, null, null, textAlign, null, 0L, null, 245712);
    }

    /**
     * The color string is captured here and parsed only when the returned modifier's callback
     * runs, not at this call.
     */
    public static final w.g.e.i withColor(w.g.e.i modifier, final String color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "<this>");
        return w.g.e.h.b(modifier, null, new e0.w.b.q() {
            @Override
            public Object H(Object receiver, Object composerArg, Object changed) {
                w.g.e.i composed = (w.g.e.i) receiver;
                w.g.d.g composer = (w.g.d.g) composerArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composed, "$this$composed");
                // The d call here and the F call before returning run on every path, including
                // when color is null.
                composer.d(1907229586);
                // A null color returns the receiver as is.
                if (color != null) {
                    composed = z.h.a.e.d.t.a.q(composed, w.g.e.k.n.b(ModuleUtilsKt.parseColor(color, 0, 1)), e0_2.a);
                }
                composer.F();
                return composed;
            }
        }, 1);
    }

    public static final w.g.e.i withBorder(w.g.e.i modifier, final BorderStyle borderStyle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "<this>");
        return w.g.e.h.b(modifier, null, new e0.w.b.q() {
            @Override
            public Object H(Object receiver, Object composerArg, Object changed) {
                w.g.e.i composed = (w.g.e.i) receiver;
                w.g.d.g composer = (w.g.d.g) composerArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composed, "$this$composed");
                composer.d(-1461976411);
                // A null border style skips the border entirely and returns the receiver
                // unchanged.
                if (borderStyle != null) {
                    Integer width = borderStyle.width;
                    w.g.e.w.d widthDp = width == null ? null : new w.g.e.w.d((float) width.intValue());
                    // A null width gives 0; an Integer such as 2 becomes 2.0f.
                    float f = widthDp == null ? 0 : widthDp.m;
                    String colorHex = borderStyle.color;
                    w.g.e.n.p borderColor = colorHex == null ? null : new w.g.e.n.p(w.g.e.k.n.b(ModuleUtilsKt.parseColor(colorHex, 0, 1)));
                    // A missing color falls back to the constant w.g.e.n.p.g.
                    long h = borderColor == null ? w.g.e.n.p.g : borderColor.h;
                    Number cornerRadius = borderStyle.cornerRadius;
                    i0_2 shape = null;
                    if (cornerRadius != null) {
                        // intValue truncates a fractional radius, e.g. 4.7 gives 4, and the same
                        // radius is used for all four corners.
                        float radius = cornerRadius.intValue();
                        shape = new w.g.b.s0.g(w.g.b.s0.c.b(radius), w.g.b.s0.c.b(radius), w.g.b.s0.c.b(radius), w.g.b.s0.c.b(radius));
                    }
                    // Without a corner radius the shape falls back to e0_2.a, the same value
                    // withColor passes.
                    composed = w.g.b.d.a(composed, f, h, shape == null ? e0_2.a : shape);
                }
                composer.F();
                return composed;
            }
        }, 1);
    }

    public static final w.g.e.i withPadding(w.g.e.i modifier, final VennPadding vennPadding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "<this>");
        return w.g.e.h.b(modifier, null, new e0.w.b.q() {
            @Override
            public Object H(Object receiver, Object composerArg, Object changed) {
                w.g.e.i composed = (w.g.e.i) receiver;
                w.g.d.g composer = (w.g.d.g) composerArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composed, "$this$composed");
                composer.d(1884613217);
                // Each side is read on its own, so a null padding object or any null side gives 0
                // for that side, and left and right become the start and end arguments of the call
                // below.
                Integer left = vennPadding == null ? null : vennPadding.left;
                w.g.e.w.d leftDp = left == null ? null : new w.g.e.w.d((float) left.intValue());
                float f2 = leftDp == null ? 0 : leftDp.m;
                Integer right = vennPadding == null ? null : vennPadding.right;
                w.g.e.w.d rightDp = right == null ? null : new w.g.e.w.d((float) right.intValue());
                float f3 = rightDp == null ? 0 : rightDp.m;
                Integer top = vennPadding == null ? null : vennPadding.top;
                w.g.e.w.d topDp = top == null ? null : new w.g.e.w.d((float) top.intValue());
                float f4 = topDp == null ? 0 : topDp.m;
                Integer bottom = vennPadding == null ? null : vennPadding.bottom;
                w.g.e.w.d bottomDp = bottom == null ? null : new w.g.e.w.d((float) bottom.intValue());
                float f = bottomDp == null ? 0 : bottomDp.m;
                // start, top, end, bottom
                composed = z.h.a.e.d.t.a.C(composed, f2, f4, f3, f);
                // Paired with the d call at the top, as in the other two modifier functions.
                composer.F();
                return composed;
            }
        }, 1);
    }
}
