/*
 * Builds a horizontal row of remotely loaded images from a module config, with an optional height,
 * background color and background image. setup adds one image view per URL in attributes.images,
 * sizes each from imageWidth and imageHeight, spaces them by imageSpacing, and tints them when a
 * tint is set. Each image gets a StackImageClickListener holding its index, which routes clicks to
 * the injected ButtonLinker.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.basket.ui.IntFieldParser;
import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.ui.DimensionUtils;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import javax.inject.Inject;

public final class StackImageView extends FrameLayout implements VisibleModule {
    /**
     * Each image's click listener reaches this through getButtonLinker to handle the link at that
     * image's index.
     */
    @Inject public ButtonLinker buttonLinker;

    // bits 4 and 8 of defaultsMask fall back to zero style values
    public StackImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        // Inflates the layout that provides stackImageLayout, the background image view and
        // horizontalLayout used by setup.
        View.inflate(getContext(), R.layout.view_v_stack_image, this);
        AppComponent component = CategoryMenuKt.getAppComponent(this);
        if (component != null) {
            component.injectStackImageView(this);
        }
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        Number height = moduleConfig.height;
        if (height != null) {
            ConstraintLayout stackImageLayout = (ConstraintLayout) findViewById(R.id.stackImageLayout);
            // The configured height goes through DimensionUtils.toPx before being set on the
            // container.
            ViewUtilsKt.setHeight(stackImageLayout, DimensionUtils.toPx(height.intValue()));
        }

        // attributes is dereferenced without a null check, so setup requires a config that carries
        // attributes.
        AttributesConfig attributes = moduleConfig.attributes;
        ColorConfig backgroundColor = attributes.backgroundColor;
        String background = backgroundColor == null ? null : backgroundColor.color;
        if (background != null) {
            int bgColor = IntFieldParser.parseIntField(background, 0, 1);
            ((ConstraintLayout) findViewById(R.id.stackImageLayout)).setBackgroundColor(bgColor);
        }
        String url = attributes.backgroundImage;
        // The background image view is made visible only when a URL is configured.
        if (url != null) {
            SimpleDraweeView stackImageBackgroundImageView = (SimpleDraweeView) findViewById(R.id.stackImageBackgroundImageView);
            stackImageBackgroundImageView.setVisibility(View.VISIBLE);
            ImageViewLoader.loadUrl((SimpleDraweeView) findViewById(R.id.stackImageBackgroundImageView), url, null, null, 6);
        }
        Integer configuredWidth = attributes.imageWidth;
        // Width and height default to 64 and spacing to 8 when unset; all three go through
        // DimensionUtils.toPx.
        int imageHeight = 64;
        int imageWidth = configuredWidth == null ? 64 : configuredWidth.intValue();
        Integer configuredHeight = attributes.imageHeight;
        if (configuredHeight != null) {
            imageHeight = configuredHeight;
        }

        Integer configuredSpacing = attributes.imageSpacing;
        int spacing = configuredSpacing == null ? 8 : configuredSpacing.intValue();
        // images is read without a null check; an empty list adds no views.
        int size = attributes.images.size();

        for (int index = 0; index < size; index++) {
            String imageUrl = attributes.images.get(index);
            SimpleDraweeView imageView = new SimpleDraweeView(getContext());
            imageView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DimensionUtils.toPx(imageWidth), DimensionUtils.toPx(imageHeight));
            // Integer halving splits the spacing between both sides, so neighbors end up a full
            // spacing apart. Example: 9 gives 4 per side and 8 between images.
            int halfSpacing = spacing / 2;
            layoutParams.setMarginStart(DimensionUtils.toPx(halfSpacing));
            layoutParams.setMarginEnd(DimensionUtils.toPx(halfSpacing));
            ((LinearLayout) findViewById(R.id.horizontalLayout)).addView(imageView, layoutParams);
            ImageViewLoader.loadUrl(imageView, imageUrl, 500, null, 4);
            // When a tint is set, the same tint is applied to every image in the row.
            ColorConfig tint = attributes.imageTint;
            if (tint != null) {
                imageView.setColorFilter(ModuleUtilsKt.parseColorOrDefault$default(tint.color, 0, 1));
            }
            // The listener captures the loop index, so a click looks up the link at the same index
            // as the image URL.
            imageView.setOnClickListener(new StackImageClickListener(attributes, index, this));
        }
    }

    @Override
    public void onVisible() {
        // Visibility changes are only reported to the shared logger on VisibleModule.
        VisibleModule.visibilityLogger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    public final ButtonLinker getButtonLinker() {
        return buttonLinker;
    }

    public final void setButtonLinker(ButtonLinker buttonLinker) {
        this.buttonLinker = buttonLinker;
    }
}
