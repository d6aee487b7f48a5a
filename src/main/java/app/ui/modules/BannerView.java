/*
 * Full-width banner module that inflates its layout, takes its ButtonLinker and Typefaces from the
 * AppComponent found for the view, then styles itself from a ModuleConfig in setup. Each height,
 * color, text, caps, font, size and padding setting is applied only when the config carries it, so
 * a missing setting keeps what the layout already shows. Clicks on the banner frame go through
 * BannerClickListener to the ButtonLinker.
 */
package app.ui.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.bookmarks.ui.CategoryMenuKt;
import app.basket.ui.IntFieldParser;
import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;
import kotlin.jvm.internal.Intrinsics;

public final class BannerView extends FrameLayout implements VisibleModule {

    public ButtonLinker buttonLinker;
    public Typefaces typefaces;

    // bits 4 and 8 of defaultsMask replace the style arguments with 0
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_v_full_width_banner, this);
        // If no component is found, injection is skipped and the getters below throw on first use,
        // which setup reaches when a font name is set and a click reaches when a link is set.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            productContext.injectBannerView(this);
        }

    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        Number h = moduleConfig.height;
        if (h != null) {
            int height = h.intValue();
            // The height goes onto the inner bannerView frame, converted from dp to pixels, not
            // onto this view itself.
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.bannerView);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "bannerView");
            ViewUtilsKt.setHeight(frameLayout, DimensionUtils.dpToPx(height));
        }

        AttributesConfig attributes = moduleConfig.attributes;
        ColorConfig backgroundColorConfig = attributes.backgroundColor;
        // A missing ColorConfig and a ColorConfig with a null color are both treated as no
        // background setting.
        String str = backgroundColorConfig == null ? null : backgroundColorConfig.color;
        if (str != null) {
            int parseColor = ModuleUtilsKt.parseColor(str, 0, 1);
            setBackgroundColor(Integer.valueOf(parseColor).intValue());
        }

        String str2 = attributes.text;
        if (str2 != null) {
            ((TextView) findViewById(R.id.textBox)).setText(str2);
        }

        Boolean bool = attributes.allCaps;
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            ((TextView) findViewById(R.id.textBox)).setAllCaps(booleanValue);
        }

        String str3 = attributes.fontName;
        if (str3 != null) {
            // A font name the Typefaces lookup cannot resolve yields null and leaves the text
            // box's current typeface in place.
            Typeface typeface = getTypefaces().getTypeface(str3);
            if (typeface != null) {
                ((TextView) findViewById(R.id.textBox)).setTypeface(typeface);
            }
        }

        Number sz = attributes.textSize;
        if (sz != null) {
            // The integer size goes to TextView.setTextSize, which reads it in scaled pixels.
            int textSize = sz.intValue();
            ((TextView) findViewById(R.id.textBox)).setTextSize(textSize);
        }

        ColorConfig textColorConfig = attributes.textColor;
        String textColor = textColorConfig == null ? null : textColorConfig.color;
        if (textColor != null) {
            int parseColor2 = ModuleUtilsKt.parseColor(textColor, 0, 1);
            ((TextView) findViewById(R.id.textBox)).setTextColor(parseColor2);
        }

        Number padding = attributes.padding;
        if (padding != null) {
            int textPadding = padding.intValue();
            // Only left and right padding are set and top and bottom become 0; for padding 12 the
            // text box gets dpToPx(12) on both sides.
            int paddingPx = DimensionUtils.dpToPx(textPadding);
            ((TextView) findViewById(R.id.textBox)).setPadding(paddingPx, 0, paddingPx, 0);
        }

        ((FrameLayout) findViewById(R.id.bannerView)).setOnClickListener(new BannerClickListener(attributes, this));

    }

    @Override
    public void onVisible() {
        VisibleModule.DefaultImpls.onVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.DefaultImpls.onHidden(this);
    }

    /**
     * Returns the injected linker or throws UninitializedPropertyAccessException when injection
     * has not set it; the Typefaces getter follows the same pattern.
     */
    public final ButtonLinker getButtonLinker() {
        ButtonLinker buttonLinker = this.buttonLinker;
        if (buttonLinker != null) {
            return buttonLinker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
        // Not reached, since the call above always throws; it only gives the method a terminating
        // statement.
        throw null;
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces = this.typefaces;
        if (typefaces != null) {
            return typefaces;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typefaces");
        throw null;
    }

    public final void setButtonLinker(ButtonLinker buttonLinker) {
        Intrinsics.checkNotNullParameter(buttonLinker, "<set-?>");
        this.buttonLinker = buttonLinker;
    }

    public final void setTypefaces(Typefaces typefaces) {
        Intrinsics.checkNotNullParameter(typefaces, "<set-?>");
        this.typefaces = typefaces;
    }
}
