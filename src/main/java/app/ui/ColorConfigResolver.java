/*
 * Reads the theme's primary and secondary color strings from the app configuration and parses each
 * into a color integer. When the string is missing, the result is null. Each getter reads the
 * theme again on every call and caches nothing.
 */
package app.ui;

import app.settings.AppConfig;
import app.ui.modules.ModuleUtilsKt;

import com.dorravex.model.config.ColorConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ColorConfigResolver {

    public final AppConfig vennConfig;

    public ColorConfigResolver(AppConfig vennConfig) {
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        this.vennConfig = vennConfig;
    }

    /**
     * Returns null when either the color config or its color string is missing. Otherwise the
     * value from parseColorOrNull is returned as it comes, through that function's
     * default-argument form.
     */
    public final Integer getPrimaryColor() {
        String str;
        ColorConfig current = this.vennConfig.getTheme().primaryColor;
        if ((current != null ? current.color : null) == null) {
            return null;
        }
        ColorConfig colorConfig = this.vennConfig.getTheme().primaryColor;
        if (colorConfig != null) {
            str = colorConfig.color;
        } else {
            str = null;
        }
        return ModuleUtilsKt.parseColorOrNull$default(str, 0, 1);
    }

    /**
     * Same steps as getPrimaryColor, applied to the secondary color config.
     */
    public final Integer getSecondaryColor() {
        String str;
        ColorConfig current = this.vennConfig.getTheme().secondaryColor;
        if ((current != null ? current.color : null) == null) {
            return null;
        }
        ColorConfig colorConfig = this.vennConfig.getTheme().secondaryColor;
        if (colorConfig != null) {
            str = colorConfig.color;
        } else {
            str = null;
        }
        return ModuleUtilsKt.parseColorOrNull$default(str, 0, 1);
    }
}
