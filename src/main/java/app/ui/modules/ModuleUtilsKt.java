/*
 * Stateless helpers shared by the page modules. They reorder a product's images by alt-text tags,
 * check email format, map payment methods to keys, parse colour strings with a default or null
 * fallback, round decimals, and map font-style names to FontVariant. Several colour entry points
 * differ only in name and all end in parseColorOrDefault. The $default variants take a bit mask in
 * which bit 1 selects opaque black as the default colour.
 */
package app.ui.modules;

import android.graphics.Color;

import app.product.config.Pair;
import app.product.config.PaymentMethod;
import app.product.config.style.FontVariant;
import com.dorravex.model.Product;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ImageConfig;

import kotlin.NoWhenBranchMatchedException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public final class ModuleUtilsKt {

    /**
     * Returns the images in a stable two-group order, matching images first and the rest after,
     * each group in original order. For alt texts [x, red, y, red] with first tag red, the result
     * is [red, red, x, y].
     */
    public static final List<ImageConfig> filterImagesByAltText(Product product, Pair imagePreferenceContext) {
        CharSequence firstTag = imagePreferenceContext.first;
        CharSequence secondTag = imagePreferenceContext.second;
        List images;
        // A non-empty first tag wins, and the second tag is then ignored entirely.
        if (firstTag != null && firstTag.length() != 0) {
            // Images whose alt text equals the first tag come first
            Collection<ImageConfig> matchingImages = new ArrayList<>();
            for (ImageConfig image : product.images) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(image.altText, firstTag)) {
                    matchingImages.add(image);
                }
            }

            Collection<ImageConfig> otherImages = new ArrayList<>();
            for (ImageConfig image : product.images) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(image.altText, firstTag)) {
                    otherImages.add(image);
                }
            }

            // Returns a new list, so callers can change it without touching product.images.
            images = kotlin.collections.CollectionsKt.plus(matchingImages, otherImages);
        } else if (secondTag != null && secondTag.length() != 0) {
            // Images whose alt text contains the second tag come first
            Collection<ImageConfig> matchingImages = new ArrayList<>();
            for (ImageConfig image : product.images) {
                String altText = image.altText;
                // The contains check is case-sensitive (ignoreCase false), and images with a null
                // alt text always fall into the other group.
                if (altText != null ? kotlin.text.StringsKt.contains(altText, secondTag, false) : false) {
                    matchingImages.add(image);
                }
            }

            Collection<ImageConfig> otherImages = new ArrayList<>();
            for (ImageConfig image : product.images) {
                String altText = image.altText;
                if (!(altText != null ? kotlin.text.StringsKt.contains(altText, secondTag, false) : false)) {
                    otherImages.add(image);
                }
            }

            images = kotlin.collections.CollectionsKt.plus(matchingImages, otherImages);
        } else {
            // With both tags null or empty, the product's own image list is returned, not a new
            // one.
            images = product.images;
        }

        return images;
    }

    public static final boolean isValidEmail(String email) {
        Pattern emailPattern = Pattern.compile("^[\\w!#$%&\u2019*+/=?`{|}~^-]+(?:\\.[\\w!#$%&\u2019*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$");
        return emailPattern.matcher(email).matches();
    }

    public static final String paymentMethodKey(PaymentMethod paymentMethod) {
        String key;
        // Switching on a null enum throws NullPointerException. Any constant other than the two
        // listed throws NoWhenBranchMatchedException.
        switch (paymentMethod) {
            case payWithCredit:
                key = "pay_with_credit";
                break;
            case payWithCheckout:
                key = "pay_with_checkout";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return key;
    }

    /**
     * A null colour returns the default without parsing; a string Color.parseColor rejects also
     * returns the default.
     */
    public static final int parseColorOrDefault(String color, int defaultColor) {
        if (color == null) {
            return defaultColor;
        } else {
            try {
                // clear maps to Color.TRANSPARENT, and exactly 000000 gets a # prefix. Other
                // strings go to Color.parseColor unchanged, so #ff0000 parses while ff0000 is not
                // a known colour name and falls back to the default.
                return kotlin.jvm.internal.Intrinsics.areEqual(color, "clear")
                        ? Color.TRANSPARENT
                        : Color.parseColor(kotlin.jvm.internal.Intrinsics.areEqual(color, "000000") ? "#" + color : color);
            } catch (IllegalArgumentException e) {
                return defaultColor;
            }
        }
    }

    // Bit 1 of defaultsMask selects opaque black as the default color
    public static int parseColorOrDefault$default(String color, int defaultColor, int defaultsMask) {
        // With mask 1 and default 5, the default becomes black; with mask 0 the 5 is kept. No
        // other bit is read.
        if ((defaultsMask & 1) != 0) {
            defaultColor = -16777216;
        }

        return parseColorOrDefault(color, defaultColor);
    }

    public static final ColorConfig toColorConfig(String color) {
        return new ColorConfig(color);
    }

    /**
     * Goes through Double.toString so the decimal as printed is rounded. roundTo(2.675, 2) gives
     * 2.68, whereas the binary value of 2.675 is slightly below it and would round to 2.67.
     */
    public static final double roundTo(double value, int decimalPlaces) {
        if (decimalPlaces >= 0) {
            BigDecimal bd = new BigDecimal(Double.toString(value));
            bd = bd.setScale(decimalPlaces, RoundingMode.HALF_UP);
            return bd.doubleValue();
        } else {
            // Any negative decimalPlaces throws IllegalArgumentException before any rounding.
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public static final FontVariant toFontStyle(String fontStyle) {
        FontVariant style;
        // The hash picks a candidate and equals confirms it, so a string that shares a hash but
        // differs falls through. Matching is case-sensitive: Bold returns regular.
        switch (fontStyle.hashCode()) {
            case -1188258814:
                if (fontStyle.equals("secondaryLight")) {
                    style = FontVariant.secondaryLight;
                    return style;
                }
                break;
            case -1178781136:
                if (fontStyle.equals("italic")) {
                    style = FontVariant.italic;
                    return style;
                }
                break;
            case -1078030475:
                if (fontStyle.equals("medium")) {
                    style = FontVariant.medium;
                    return style;
                }
                break;
            case -869906919:
                if (fontStyle.equals("secondaryBold")) {
                    style = FontVariant.secondaryBold;
                    return style;
                }
                break;
            case 3029637:
                if (fontStyle.equals("bold")) {
                    style = FontVariant.bold;
                    return style;
                }
                break;
            case 102970646:
                if (fontStyle.equals("light")) {
                    style = FontVariant.light;
                    return style;
                }
                break;
            case 1086463900:
                // Whether or not this equals holds, the case breaks to the regular fallback below.
                fontStyle.equals("regular");
                break;
            case 1460501384:
                if (fontStyle.equals("secondaryRegular")) {
                    style = FontVariant.secondaryRegular;
                    return style;
                }
                break;
            case 1742778564:
                if (fontStyle.equals("secondaryItalic")) {
                    style = FontVariant.secondaryItalic;
                    return style;
                }
                break;
            case 1843529225:
                if (fontStyle.equals("secondaryMedium")) {
                    style = FontVariant.secondaryMedium;
                    return style;
                }
                break;
            default:
                break;
        }

        // Every string that matches no listed name ends here with regular.
        style = FontVariant.regular;
        return style;
    }

    // The names the Java callers use for the colour parser. Bit 1 of defaultsMask selects opaque
    // black as the default colour, as in parseColorOrDefault$default.
    public static final int parseColorOrDefault(String color, int defaultColor, int defaultsMask) {
        return parseColorOrDefault$default(color, defaultColor, defaultsMask);
    }

    /**
     * The same parse as parseColorOrDefault$default, and likewise for the two aliases below; a
     * mask without bit 1, such as 2, keeps the given default.
     */
    public static final int parseColor(String color, int defaultColor, int defaultsMask) {
        return parseColorOrDefault$default(color, defaultColor, defaultsMask);
    }

    public static int parseColor$default(String color, int defaultColor, int defaultsMask) {
        return parseColorOrDefault$default(color, defaultColor, defaultsMask);
    }

    public static final int parseIntOrDefault(String color, int defaultColor, int defaultsMask) {
        return parseColorOrDefault$default(color, defaultColor, defaultsMask);
    }

    /**
     * Null or unreadable strings give Color.BLACK, the same result as a mask with bit 1.
     */
    public static final int toColorInt(String color) {
        return parseColorOrDefault(color, Color.BLACK);
    }

    /**
     * Null for a null or unreadable colour string, otherwise the parsed colour.
     */
    public static final Integer parseColorOrNull(String color) {
        // Uses the same clear and 000000 rules as parseColorOrDefault; only the fallback differs.
        if (color == null) {
            return null;
        }
        try {
            return kotlin.jvm.internal.Intrinsics.areEqual(color, "clear")
                    ? Color.TRANSPARENT
                    : Color.parseColor(kotlin.jvm.internal.Intrinsics.areEqual(color, "000000") ? "#" + color : color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // Neither mask bit changes the result: the parser has no default to select.
    public static Integer parseColorOrNull$default(String color, int unused, int defaultsMask) {
        return parseColorOrNull(color);
    }

    /**
     * The same result as filterImagesByAltText for the same arguments.
     */
    public static final List<ImageConfig> getImages(Product product, Pair imagePreferenceContext) {
        return filterImagesByAltText(product, imagePreferenceContext);
    }
}
