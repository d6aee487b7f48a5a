/*
 * Holds one mutable static switch, which is false until some code sets it.
 */
package app.auth.config;

public final class Flags {

  public static boolean enabled;
}
