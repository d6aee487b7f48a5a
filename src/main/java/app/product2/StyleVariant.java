/*
 * One style variant, whose lowercase key getKey returns.
 */
package app.product2;

public enum StyleVariant {
    Hypatia("hypatia");

    private final String key;

    private StyleVariant(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
