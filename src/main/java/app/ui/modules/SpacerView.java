/*
 * Inflates a spacer layout and, in setup, sizes and colours its inner spacer view from a
 * ModuleConfig. Height comes from the config's height in dp and colour from the attributes'
 * spacerColor; either is left unchanged when absent.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.basket.ui.IntFieldParser;
import app.ui.module.VisibleModule;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;

import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

public final class SpacerView extends FrameLayout implements VisibleModule {

    // Bits 4 and 8 of defaultsMask make the style arguments fall back to 0.
    public SpacerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        // Inflating into this makes R.id.spacerView reachable through findViewById in setup.
        View.inflate(getContext(), R.layout.view_v_spacer, this);
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        Number number = moduleConfig.height;
        if (number != null) {
            // height is read as dp and converted to px; a fractional value is truncated by
            // intValue first, e.g. 12.7 becomes 12 dp.
            int height = number.intValue();
            View spacerView = findViewById(R.id.spacerView);
            ViewUtilsKt.setHeight(spacerView, DimensionUtils.dpToPx(height));
        }
        // attributes is dereferenced without a null check, so the config must carry it.
        AttributesConfig attributesConfig = moduleConfig.attributes;
        ColorConfig colorConfig = attributesConfig.spacerColor;
        String str = null;
        if (colorConfig != null) {
            str = colorConfig.color;
        }
        if (str != null) {
            int color = IntFieldParser.parseIntField(str, 0, 1);
            findViewById(R.id.spacerView).setBackgroundColor(color);
        }
    }

    @Override
    public void onVisible() {
        VisibleModule.DefaultImpls.onVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.DefaultImpls.onHidden(this);
    }
}
