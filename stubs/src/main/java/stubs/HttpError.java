// Part of the local stand-in backend (see stubs/README.md): an error answer with its HTTP status.
package stubs;

/** Thrown by a handler to answer {"error": message} with the given status. */
final class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
