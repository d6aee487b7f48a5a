/*
 * Stateless module that gives AppProvider its id 3 constructor.
 */
package app.di2;

public final class EmptyModule {
}
