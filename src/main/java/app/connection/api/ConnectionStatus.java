/*
 * Holds one shared Status, code 8, whose message says the remote service connection was lost.
 */
package app.connection.api;

import com.google.android.gms.common.api.Status;

public final class ConnectionStatus {
    public static final Status CONNECTION_LOST = new Status(8, "The connection to Google Play services was lost");

}
