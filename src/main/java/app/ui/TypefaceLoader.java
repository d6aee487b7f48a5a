/*
 * Supplies a Typeface for a name and is passed on to ThemeApplier.
 */
package app.ui;

import android.graphics.Typeface;

public interface TypefaceLoader {
    Typeface loadTypeface(String name);
}
