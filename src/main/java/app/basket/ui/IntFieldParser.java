package app.basket.ui;

import app.ui.modules.ModuleUtilsKt;

public final class IntFieldParser {

    /**
     * Delegates to parseIntOrDefault and unboxes the returned value.
     */
    public static int parseIntField(String str, int count, int size) {
        return Integer.valueOf(ModuleUtilsKt.parseIntOrDefault(str, count, size)).intValue();
    }

    // The names the module views use for the same colour lookup.
    public static int parseIntField$default(String str, int count, int size) {
        return parseIntField(str, count, size);
    }

    public static int toIntColor(String str, int count, int size) {
        return parseIntField(str, count, size);
    }
}
