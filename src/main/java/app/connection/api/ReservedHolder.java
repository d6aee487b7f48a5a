/*
 * Declares an empty final class with no members.
 */
package app.connection.api;

public final class ReservedHolder {}
