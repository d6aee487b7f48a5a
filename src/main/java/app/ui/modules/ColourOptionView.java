package app.ui.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.homepage.Typefaces;
import app.ui.DimensionUtils;

import com.lebs.android.R;

/**
 * One colour swatch of a ColourPickerView. The picker gives it its option value and its three
 * looks; the swatch shows the selected look while selected, else the out-of-stock look while out of
 * stock, else the default look.
 */
public final class ColourOptionView extends FrameLayout {
    public String value;
    public boolean selected;
    public boolean outOfStock;
    public Drawable selectedDrawable;
    public Drawable defaultDrawable;
    public Drawable outOfStockDrawable;
    public Typefaces typefaces;

    // Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0.
    public ColourOptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_colour_option, this);
        AppComponent component = CategoryMenuKt.getProductContext(this);
        if (component != null) {
            component.injectColourOption(this);
        }
    }

    public final String getValue() {
        String value = this.value;
        if (value != null) {
            return value;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("value");
        throw null;
    }

    /**
     * A swatch filled with the hex colour (opaque black when it can't be read) at the given alpha
     * (0-255), edged by a border of borderWidth dp in borderColor when both are given.
     */
    public final Drawable createDrawable(String hexCode, Float borderWidth, String borderColor, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ModuleUtilsKt.parseColorOrDefault$default(hexCode, 0, 1));
        if (borderWidth != null && borderColor != null) {
            drawable.setStroke(DimensionUtils.toPixels(borderWidth), ModuleUtilsKt.parseColorOrDefault$default(borderColor, 0, 1));
        }
        drawable.setAlpha(alpha);
        return drawable;
    }

    public final void setIsSelected(boolean selected) {
        this.selected = selected;
        showLook();
    }

    public final void setIsOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
        showLook();
    }

    private void showLook() {
        Drawable look = this.selected ? this.selectedDrawable : (this.outOfStock ? this.outOfStockDrawable : this.defaultDrawable);
        ((ImageView) findViewById(R.id.buttonView)).setImageDrawable(look);
    }
}
