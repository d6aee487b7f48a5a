/*
 * A framed button whose label font, text colour and background follow the app theme config. The
 * constructor inflates the layout, injects the config and typeface lookup, and applies the theme's
 * tag font if one is named and found. applyPrimaryStyle and applySecondaryStyle paint the selected
 * and unselected looks by passing theme values to createBackground, which fills any missing value
 * with a default. Clicks and text go to the inner button and title view rather than to the frame.
 */
package app.ui.modules;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lebs.android.R;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ThemeConfig;

import javax.inject.Inject;

import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.settings.AppConfig;
import app.brands.ui.DensityUtils;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TagButton extends FrameLayout {
    @Inject public AppConfig vennConfig;
    @Inject public Typefaces typefaces;

    public TagButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0; attrs is not passed on
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        inflate(getContext(), R.layout.view_tag_button, this);

        // Injection must succeed here, because the font lookup below calls getVennConfig, which
        // throws when no component was found.
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.injectTagButton(this);
        }

        // The font is optional: a null name or an unknown typeface leaves the layout's font in
        // place.
        String fontType = getVennConfig().getTheme().tagFontType;
        if (fontType != null) {
            Typeface typeface = getTypefaces().getTypeface(fontType);
            if (typeface != null) {
                ((TextView) findViewById(R.id.titleTextView)).setTypeface(typeface);
            }
        }
    }

    /**
     * Selected look. The title colour is set only when one is configured, so an unset colour keeps
     * whatever the title showed before. The background is always rebuilt.
     */
    public final void applyPrimaryStyle() {
        ThemeConfig theme = getVennConfig().getInfo().theme;
        ColorConfig titleColor = theme.tagSelectedTitleColor;
        if (titleColor != null) {
            ((TextView) findViewById(R.id.titleTextView)).setTextColor(ModuleUtilsKt.toColorInt(titleColor.color));
        }

        ((Button) findViewById(R.id.buttonView)).setBackground(createBackground(
            theme.tagSelectedBackgroundColor != null ? theme.tagSelectedBackgroundColor.color : null,
            theme.tagBorderRadius,
            theme.tagBorderWidth,
            theme.tagSelectedBorderColor != null ? theme.tagSelectedBorderColor.color : null
        ));
    }

    /**
     * Unselected look, built the same way from the non-selected colours. Radius and border width
     * are shared with the primary style.
     */
    public final void applySecondaryStyle() {
        ThemeConfig theme = getVennConfig().getInfo().theme;
        ColorConfig titleColor = theme.tagTitleColor;
        if (titleColor != null) {
            ((TextView) findViewById(R.id.titleTextView)).setTextColor(ModuleUtilsKt.toColorInt(titleColor.color));
        }

        ((Button) findViewById(R.id.buttonView)).setBackground(createBackground(
            theme.tagBackgroundColor != null ? theme.tagBackgroundColor.color : null,
            theme.tagBorderRadius,
            theme.tagBorderWidth,
            theme.tagBorderColor != null ? theme.tagBorderColor.color : null
        ));
    }

    /**
     * Every argument may be null and then falls back to a default. For example, (null, 4, null,
     * null) gives a white fill, a corner radius of DensityUtils.toPixels(4), a stroke width of
     * DimensionUtils.toPixelsInt(1) and a black border.
     */
    public final Drawable createBackground(@Nullable String backgroundColor, @Nullable Integer borderRadius,
                                      @Nullable Float borderWidth, @Nullable String borderColor) {
        // Light grey ripple. With a null mask the ripple is clipped to the shape layer.
        ColorStateList rippleColor = ColorStateList.valueOf(getContext().getColor(R.color.lightGrey));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor != null
                ? ModuleUtilsKt.toColorInt(backgroundColor)
                : getContext().getColor(R.color.white)
        );
        shape.setCornerRadius(borderRadius != null
            ? DensityUtils.toPixels(borderRadius)
            : 0
        );
        shape.setStroke(borderWidth != null
                ? DimensionUtils.toPixels(borderWidth)
                : DimensionUtils.toPixelsInt(1),
                borderColor != null
                        ? ModuleUtilsKt.toColorInt(borderColor)
                        : getContext().getColor(R.color.black)
        );
        return new RippleDrawable(rippleColor, shape, null);
    }

    /**
     * Forwards to the inner button, so callers' listeners land on the button that takes the taps,
     * not on the frame.
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        ((Button) findViewById(R.id.buttonView)).setOnClickListener(l);
    }

    public final void setText(String text) {
        ((TextView) findViewById(R.id.titleTextView)).setText(text);
    }



    /**
     * Throws UninitializedPropertyAccessException naming the field when injection never happened.
     * The matching setters reject null.
     */
    public final AppConfig getVennConfig() {
        AppConfig vennConfig = this.vennConfig;
        if (vennConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        }
        return vennConfig;
    }

    public final void setVennConfig(AppConfig vennConfig) {
        Intrinsics.checkParameterIsNotNull(vennConfig, "<set-?>");
        this.vennConfig = vennConfig;
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces = this.typefaces;
        if (typefaces == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typefaces");
        }
        return typefaces;
    }

    public final void setTypefaces(Typefaces typefaces) {
        Intrinsics.checkParameterIsNotNull(typefaces, "<set-?>");
        this.typefaces = typefaces;
    }


}
