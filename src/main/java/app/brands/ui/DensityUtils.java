package app.brands.ui;

import app.ui.DimensionUtils;

/**
 * Thin wrapper that hands a density value to DimensionUtils for pixel conversion.
 */
public final class DensityUtils {
    public static Integer toPixels(Integer value) {
        return DimensionUtils.toPixels(value);
    }
}
