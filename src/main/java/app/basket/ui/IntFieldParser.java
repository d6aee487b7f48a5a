package app.basket.ui;

import app.ui.modules.ModuleUtilsKt;

public final class IntFieldParser {

    /**
     * Delegates to parseIntOrDefault and unboxes the returned value.
     */
    public static int parseIntField(String str, int count, int size) {
        return Integer.valueOf(ModuleUtilsKt.parseIntOrDefault(str, count, size)).intValue();
    }
}
