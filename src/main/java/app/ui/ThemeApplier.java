/*
 * Copies optional styling from theme config objects onto views. applyImageTheme sets padding,
 * height and scaling on an ImageView, and applyLabelTheme sets padding, gravity, text size,
 * typeface, text color and background on a TextView. A null theme, or a null top-level setting,
 * leaves the matching property unchanged. Sizes are given in dp and converted to pixels by
 * DimensionUtils, and label color strings that fail to parse are logged rather than thrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorravex.model.config.theme.brands.BorderStyle;
import com.dorravex.model.config.theme.brands.ImageTheme;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.TextStyle;
import com.dorravex.model.config.theme.brands.VennPadding;

import app.product.config.image.ImageAlignment;
import app.product.config.image.ImageScaleMode;
import app.ui.modules.ModuleUtilsKt;

public final class ThemeApplier {
    public static final void applyImageTheme(ImageTheme imageTheme, ImageView imageView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (imageTheme != null) {
            VennPadding vennPadding = imageTheme.padding;
            if (vennPadding != null) {
                // setPaddingRelative takes start, top, end and bottom, so the left value becomes
                // the start padding and appears on the right in a right-to-left layout. A missing
                // side becomes 0 rather than keeping its old value.
                imageView.setPaddingRelative(vennPadding.left != null ? DimensionUtils.dpToPx(vennPadding.left.intValue()) : 0, vennPadding.top != null ? DimensionUtils.dpToPx(vennPadding.top.intValue()) : 0, vennPadding.right != null ? DimensionUtils.dpToPx(vennPadding.right.intValue()) : 0, vennPadding.bottom != null ? DimensionUtils.dpToPx(vennPadding.bottom.intValue()) : 0);
            }
            Number height = imageTheme.height;
            if (height != null) {
                // Height is converted as a float, so a fractional value such as 48.5 dp keeps its
                // fraction.
                ViewUtilsKt.setHeight(imageView, DimensionUtils.dpToPxFloat(height.floatValue()));
            }
            ImageScaleMode imageScaleMode = imageTheme.scaleType;
            if (imageScaleMode != null) {
                ImageView.ScaleType scaleType;
                // ASPECT_FILL and ASPECT_FIT both turn on adjustViewBounds, while SCALE leaves it
                // as it was. ASPECT_FILL crops with CENTER_CROP.
                switch (imageScaleMode) {
                    case ASPECT_FILL:
                        imageView.setAdjustViewBounds(true);
                        scaleType = ImageView.ScaleType.CENTER_CROP;
                        break;
                    case ASPECT_FIT:
                        imageView.setAdjustViewBounds(true);
                        // falls through to the same scale type as SCALE
                    case SCALE:
                        scaleType = ImageView.ScaleType.FIT_XY;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                imageView.setScaleType(scaleType);
            }
        }
    }

    public static final void applyLabelTheme(LabelTheme labelTheme, TypefaceLoader typefaceLoader, TextView textView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typefaceLoader, "typefaces");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
        int i = 0;
        if (labelTheme != null) {
            VennPadding vennPadding = labelTheme.padding;
            if (vennPadding != null) {
                textView.setPaddingRelative(vennPadding.left != null ? DimensionUtils.dpToPx(vennPadding.left.intValue()) : 0, vennPadding.top != null ? DimensionUtils.dpToPx(vennPadding.top.intValue()) : 0, vennPadding.right != null ? DimensionUtils.dpToPx(vennPadding.right.intValue()) : 0, vennPadding.bottom != null ? DimensionUtils.dpToPx(vennPadding.bottom.intValue()) : 0);
            }
        }
        if (labelTheme != null) {
            ImageAlignment alignment = labelTheme.textAlignment;
            if (alignment != null) {
                int gravity;
                // The values are Gravity.START (8388611), Gravity.CENTER (17) and Gravity.END
                // (8388613), the relative forms that follow layout direction.
                switch (alignment) {
                    case start:
                        gravity = 8388611;
                        break;
                    case center:
                        gravity = 17;
                        break;
                    case end:
                        gravity = 8388613;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                textView.setGravity(gravity);
            }
        }
        if (labelTheme != null) {
            TextStyle textStyle = labelTheme.textStyle;
            if (textStyle != null) {
                Number fontSize2 = textStyle.fontSize;
                if (fontSize2 != null) {
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, and the size is truncated to an int
                    // first, so a font size of 14.7 gives 14sp.
                    textView.setTextSize(2, (float) fontSize2.intValue());
                }
                String fontStyle2 = textStyle.fontStyle;
                if (fontStyle2 != null) {
                    // If the loader returns null, the current typeface is kept.
                    Typeface typeface = typefaceLoader.loadTypeface(fontStyle2);
                    if (typeface != null) {
                        textView.setTypeface(typeface);
                    }
                }
                // A text color that fails to parse is logged and the text keeps its previous
                // color; the size and typeface set above still apply.
                try {
                    String textColor2 = textStyle.textColor;
                    if (textColor2 != null) {
                        textView.setTextColor(ModuleUtilsKt.parseColor(textColor2, 0, 1));
                    }
                } catch (IllegalArgumentException exception) {
                    timber.log.Timber.e(exception, "Failed to parse color for BrandsListFeaturedBrandViewHolder.Label");
                }
            }
        }
        if (labelTheme != null) {
            BorderStyle borderStyle = labelTheme.borderStyle;
            if (borderStyle != null) {
                // With a border style, the background becomes a GradientDrawable combining
                // backgroundColor, stroke and corner radius. It replaces any existing background
                // even when all three are unset.
                GradientDrawable drawable = new GradientDrawable();
                try {
                    String backgroundColor2 = labelTheme.backgroundColor;
                    if (backgroundColor2 != null) {
                        drawable.setColor(ModuleUtilsKt.parseColor(backgroundColor2, 0, 1));
                    }
                } catch (IllegalArgumentException exception2) {
                    timber.log.Timber.e(exception2, "Failed to parse color for LabelTheme.backgroundColor");
                }
                try {
                    Integer num = borderStyle.width;
                    // A stroke needs both width and color; for example, width 2 with no color adds
                    // no stroke. The width is converted from dp.
                    if (!(num == null || borderStyle.color == null)) {
                        if (num != null) {
                            i = DimensionUtils.dpToPx(num.intValue());
                        }
                        drawable.setStroke(i, ModuleUtilsKt.parseColor(borderStyle.color, 0, 1));
                    }
                } catch (IllegalArgumentException exception3) {
                    timber.log.Timber.e(exception3, "Failed to parse color for LabelTheme.borderStyle.color");
                }
                Number cornerRadius = borderStyle.cornerRadius;
                if (cornerRadius != null) {
                    // The radius is truncated to whole dp before conversion, so 4.5 becomes 4 dp.
                    drawable.setCornerRadius((float) DimensionUtils.dpToPx(cornerRadius.intValue()));
                }
                textView.setBackground(drawable);
            }
        }
        // A plain ColorDrawable from backgroundColor becomes the background only when no border
        // style is set, so just one of the two background paths runs. Transparent is passed to
        // parseColorOrDefault as the fallback color.
        if (labelTheme != null) {
            String backgroundColor3 = labelTheme.backgroundColor;
            if (backgroundColor3 != null && labelTheme.borderStyle == null) {
                Context context = textView.getContext();
                textView.setBackground(new ColorDrawable(ModuleUtilsKt.parseColorOrDefault(backgroundColor3, context.getColor(android.R.color.transparent))));
            }
        }
    }
}
