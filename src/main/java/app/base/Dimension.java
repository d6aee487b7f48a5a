/*
 * Enum with two constants, height and width, naming a layout dimension.
 */
package app.base;

public enum Dimension {
    height,
    width
}
