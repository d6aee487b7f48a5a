/*
 * Pairs a non-null result with an int code; a null result throws NullPointerException in the
 * constructor.
 */
package app.connection.api;

import java.util.Objects;

public final class ErrorInfo {
    public final int errorCode;
    public final z.h.a.e.d.b result;

    public ErrorInfo(z.h.a.e.d.b result, int i) {
        Objects.requireNonNull(result, "null reference");
        this.result = result;
        this.errorCode = i;
    }
}
