/*
 * Two layout directions, vertical and horizontal, for callers to choose between.
 */
package app.product2;

public enum Orientation {
    VERTICAL,
    HORIZONTAL
}
