/*
 * Turns a Status into an Exception; TaskResultCall uses it to fail its task.
 */
package app.connection.api;

import com.google.android.gms.common.api.Status;

public interface StatusConverter {
    Exception toException(Status status);
}
