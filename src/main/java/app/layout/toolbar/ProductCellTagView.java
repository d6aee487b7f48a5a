/*
 * Tag badge drawn from a tag config, in one of two ways. With an image URL it shows the image
 * through an image pipeline controller and returns at once. Otherwise it builds a rounded
 * background with a ripple, an optional border, text styling and padding, then sets the title.
 * Typefaces come from injection in the constructor and are needed only when the config names a
 * font type.
 */
package app.layout.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.bookmarks.ui.CategoryMenuKt;
import app.brands.ui.DensityUtils;
import app.ui.modules.ModuleUtilsKt;
import app.product.config.style.FontVariant;
import app.ui.account.StorefrontPrefsKt;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lebs.android.R;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ProductCellTagConfig;

public final class ProductCellTagView extends FrameLayout {
    /**
     * Injected in the constructor when a product context exists. It must be present before setup
     * gets a config with a font type.
     */
    public Typefaces typefaces;

    /**
     * The form Kotlin callers use: no attributes and no default styles.
     */
    public ProductCellTagView(Context context) {
        this(context, null, 0, 0, 14);
    }

    public ProductCellTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int i) {
        super(context, null, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_product_cell_tag, this);
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.inject(this);
        }
    }

    /**
     * Throws when injection did not happen, instead of returning null.
     */
    public final Typefaces getTypefaces() {
        Typefaces typefaces = this.typefaces;
        if (typefaces != null) {
            return typefaces;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("typefaces");
        throw null;
    }

    public final void setTypefaces(Typefaces typefaces) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typefaces, "<set-?>");
        this.typefaces = typefaces;
    }

    public final void setup(ProductCellTagConfig productCellTagConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCellTagConfig, "productCellTagConfig");
        String imageUrl = productCellTagConfig.imageUrl;
        // An image tag returns right after loading. Background, border, font, padding and title
        // are then not applied.
        if (imageUrl != null) {
            ((SimpleDraweeView) findViewById(R.id.tagImageView)).setVisibility(0);

            // onFinalImageSet sets the view's aspect ratio to image width over height, so the tag follows the
            // image's proportions, e.g. 300 by 100 gives 3.0.
            BaseControllerListener listener = new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String str, Object obj, Animatable animatable) {
                    // If no image info arrives, the error is logged and the aspect ratio is left
                    // as it was.
                    ImageInfo imageInfo = (ImageInfo) obj;
                    if (imageInfo == null) {
                        timber.log.Timber.e("Could not get image info", new Object[0]);
                        return;
                    }
                    ((SimpleDraweeView) ProductCellTagView.this.findViewById(R.id.tagImageView)).setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                }

                // Intermediate images do not change the ratio; only the final image does.
                @Override
                public void onIntermediateImageSet(String str, Object obj) {
                    ImageInfo imageInfo = (ImageInfo) obj;
                }

                @Override
                public void onFailure(String str, Throwable th) {
                }
            };

            // The listener is attached before build, so the controller reports image results to
            // it.
            PipelineDraweeControllerBuilder newDraweeControllerBuilder =
                    Fresco.newDraweeControllerBuilder().setUri(imageUrl);
            newDraweeControllerBuilder.setControllerListener(listener);
            AbstractDraweeController controller = newDraweeControllerBuilder.build();
            ((SimpleDraweeView) findViewById(R.id.tagImageView)).setController(controller);
            return;
        }
        ColorConfig backgroundColor = productCellTagConfig.backgroundColor;
        ColorConfig borderColor = productCellTagConfig.borderColor;
        Integer borderWidth = productCellTagConfig.borderWidth;
        // Fixed at 2 and converted by DensityUtils below before it becomes the corner radius.
        Integer cornerRadius = 2;
        // Light grey ripple shown when the tag is pressed.
        ColorStateList rippleColor = ColorStateList.valueOf(getContext().getColor(R.color.lightGrey));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rippleColor, "valueOf(context.getColor(R.color.lightGrey))");
        GradientDrawable gradientDrawable = new GradientDrawable();
        String backgroundColorString = backgroundColor == null ? null : backgroundColor.color;
        // A missing config or a missing color string gives null, and the next line falls back to
        // transparent.
        Integer backgroundColorValue = backgroundColorString == null ? null : ModuleUtilsKt.parseColorOrDefault$default(backgroundColorString, 0, 1);
        gradientDrawable.setColor(backgroundColorValue == null ? getContext().getColor(R.color.transparent) : backgroundColorValue.intValue());

        if (cornerRadius != null) {
            cornerRadius = DensityUtils.toPixels(cornerRadius);
        }
        gradientDrawable.setCornerRadius(cornerRadius == null ? 0.0f : cornerRadius.intValue());
        String borderColorString = borderColor == null ? null : borderColor.color;
        Integer borderColorValue = borderColorString == null ? null : ModuleUtilsKt.parseColorOrDefault$default(borderColorString, 0, 1);
        // With no border width, the stroke width is 0, so no border shows even when a color is
        // given. A width goes through dpToPx.
        gradientDrawable.setStroke(borderWidth == null ? 0 : StorefrontPrefsKt.dpToPx(borderWidth.intValue()), borderColorValue == null ? getContext().getColor(R.color.transparent) : borderColorValue.intValue());
        // The gradient is the ripple's content, and the null mask lets the ripple draw over the
        // whole view.
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, gradientDrawable, null);
        ((FrameLayout) findViewById(R.id.cellTagRootLayout)).setBackground(rippleDrawable);
        ColorConfig fontColor = productCellTagConfig.fontColor;
        String fontColorString = fontColor == null ? null : fontColor.color;
        // Text color is set only when configured. Otherwise the view keeps the color it already
        // had.
        if (fontColorString != null) {
            int parseIntField = ModuleUtilsKt.parseColorOrDefault$default(fontColorString, 0, 1);
            ((TextView) findViewById(R.id.cellTagTextView)).setTextColor(parseIntField);
        }
        Number fontSize = productCellTagConfig.fontSize;
        if (fontSize != null) {
            // intValue truncates, so 12.7 becomes 12. TextView then reads it as scaled pixels.
            int intValue = fontSize.intValue();
            ((TextView) findViewById(R.id.cellTagTextView)).setTextSize(intValue);
        }
        FontVariant fontType = productCellTagConfig.fontType;
        if (fontType != null) {
            // A font type with no typeface behind it leaves the current typeface.
            Typeface typeface = getTypefaces().typefaceFor(fontType);
            if (typeface != null) {
                ((TextView) findViewById(R.id.cellTagTextView)).setTypeface(typeface);
            }
        }
        Number padding = productCellTagConfig.padding;
        if (padding != null) {
            // Vertical padding is half the horizontal one, using integer division. A dpToPx result
            // of 15 gives 15 left and right and 7 top and bottom.
            int paddingPx = StorefrontPrefsKt.dpToPx(padding.intValue());
            ((TextView) findViewById(R.id.cellTagTextView)).setPadding(paddingPx, paddingPx / 2, paddingPx, paddingPx / 2);
        }
        ((TextView) findViewById(R.id.cellTagTextView)).setText(productCellTagConfig.title);
    }
}
