/*
 * Theme styles, each paired with a fixed style name that getStyleName returns unchanged.
 */
package app.homepage;

public enum ThemeStyle {
    DEFAULT(""),
    HYPATIA("hypatia");
    
    private final String styleName;

    private ThemeStyle(String str) {
        this.styleName = str;
    }

    public final String getStyleName() {
        return this.styleName;
    }
}
