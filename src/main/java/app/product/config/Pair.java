/*
 * Mutable holder for two strings; both fields start null until assigned.
 */
package app.product.config;

public final class Pair {
    public String first;
    public String second;
}
