/*
 * Declares an empty marker interface with no members; only its type carries meaning.
 */
package app.di2;

public interface AppScope {
}
