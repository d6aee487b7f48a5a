/*
 * Mutable integer holder whose value starts at one.
 */
package app.outfit.picker;

public final class RequestCounter {

    public int value = 1;
}
