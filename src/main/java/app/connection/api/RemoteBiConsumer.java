/*
 * Two-argument consumer whose accept may throw RemoteException; it is the listener type used by
 * the ApiMethod builder.
 */
package app.connection.api;

import android.os.RemoteException;

public interface RemoteBiConsumer<T, U> {
    void accept(T t, U u) throws RemoteException;
}
