package app.brands.ui;

import com.dorravex.android.ui.common.widget.WidgetExtensionsKt;

/**
 * Thin wrapper that hands a density value to WidgetExtensionsKt for pixel conversion.
 */
public final class DensityUtils {
    public static Integer toPixels(Integer value) {
        return WidgetExtensionsKt.toPixels(value);
    }
}
