/*
 * Receives the result object when a connection attempt fails.
 */
package app.connection.api;

public interface ConnectionFailureListener {
    void onConnectionFailed(z.h.a.e.d.b result);
}
