/*
 * Declares a subclass that adds no members to its base.
 */
package app.connection.api;

public class FailureException extends z.h.a.e.d.n.d {}
