/*
 * Loads ten font resources, five primary and five secondary, once at construction and maps a
 * FontVariant or a font name to one of them. Names go through toFontStyle to a FontVariant and
 * then through typefaceFor. The remaining getters are alternative names for these two lookups.
 */
package app.homepage;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.lebs.android.R;

import app.ui.modules.ModuleUtilsKt;

import app.product.config.style.FontVariant;

import app.ui.TypefaceLoader;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class Typefaces implements TypefaceLoader {
    /**
     * One field per FontVariant case, filled in the constructor and never reassigned.
     */
    public final Typeface boldTypeface;
    public final Typeface italicTypeface;
    public final Typeface lightTypeface;
    public final Typeface mediumTypeface;
    public final Typeface regularTypeface;
    public final Typeface secondaryBoldTypeface;
    public final Typeface secondaryItalicTypeface;
    public final Typeface secondaryLightTypeface;
    public final Typeface secondaryMediumTypeface;
    public final Typeface secondaryRegularTypeface;

    /**
     * All fonts are loaded here on the calling thread, so later lookups only read a field.
     */
    public Typefaces(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.boldTypeface = ResourcesCompat.getFont(context, R.font.bold);
        this.italicTypeface = ResourcesCompat.getFont(context, R.font.italic);
        this.lightTypeface = ResourcesCompat.getFont(context, R.font.light);
        this.mediumTypeface = ResourcesCompat.getFont(context, R.font.medium);
        this.regularTypeface = ResourcesCompat.getFont(context, R.font.regular);
        this.secondaryBoldTypeface = ResourcesCompat.getFont(context, R.font.secondary_bold);
        this.secondaryItalicTypeface = ResourcesCompat.getFont(context, R.font.secondary_italic);
        this.secondaryLightTypeface = ResourcesCompat.getFont(context, R.font.secondary_light);
        this.secondaryMediumTypeface = ResourcesCompat.getFont(context, R.font.secondary_medium);
        this.secondaryRegularTypeface = ResourcesCompat.getFont(context, R.font.secondary_regular);
    }

    @Override
    public final Typeface loadTypeface(String str) {
        return typefaceFor(ModuleUtilsKt.toFontStyle(str));
    }

    public final Typeface typefaceFor(FontVariant fontType) {
        // A null variant fails here, before the switch.
        Intrinsics.checkNotNullParameter(fontType, "fontType");

        Typeface typeface = null;
        switch (fontType) {
        case regular:
            typeface = this.regularTypeface;
            break;
        case bold:
            typeface = this.boldTypeface;
            break;
        case italic:
            typeface = this.italicTypeface;
            break;
        case medium:
            typeface = this.mediumTypeface;
            break;
        case light:
            typeface = this.lightTypeface;
            break;
        case secondaryBold:
            typeface = this.secondaryBoldTypeface;
            break;
        case secondaryItalic:
            typeface = this.secondaryItalicTypeface;
            break;
        case secondaryLight:
            typeface = this.secondaryLightTypeface;
            break;
        case secondaryMedium:
            typeface = this.secondaryMediumTypeface;
            break;
        case secondaryRegular:
            typeface = this.secondaryRegularTypeface;
            break;
        // Any variant outside the ten handled cases throws NoWhenBranchMatchedException.
        default:
            throw new NoWhenBranchMatchedException();
        }

        return typeface;
    }

    // The names the module views use for the two lookups above.
    public final Typeface getTypeface(String fontName) {
        return loadTypeface(fontName);
    }

    public final Typeface getTypeface(FontVariant fontType) {
        return typefaceFor(fontType);
    }

    /**
     * Like the getters below, this delegates to loadTypeface, so every name-based getter returns
     * the same typeface for the same name.
     */
    public final Typeface typefaceForName(String fontName) {
        return loadTypeface(fontName);
    }

    public final Typeface typefaceByName(String fontName) {
        return loadTypeface(fontName);
    }

    public final Typeface findTypeface(String fontName) {
        return loadTypeface(fontName);
    }

    public final Typeface forName(String fontName) {
        return loadTypeface(fontName);
    }

    public final Typeface get(String fontName) {
        return loadTypeface(fontName);
    }
}
