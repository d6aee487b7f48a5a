/*
 * Task call that removes the registration for one ListenerKey from the connection's map g and
 * completes a Boolean task. Through TaskCall, a remote or runtime error during execution fails the
 * task instead.
 */
package app.connection.api;

import android.os.RemoteException;

import app.connection.api.d;
import app.connection.api.z_2;

public final class RemoveListenerCall extends TaskCall<Boolean> {
    public final ListenerKey<?> listenerKey;

    /**
     * Left empty, so unlike TaskResultCall this call puts nothing into the PendingRegistry, and
     * failPending has no entry for its task.
     */
    @Override
    public final void b(PendingRegistry pendingRegistry, boolean flag) {
    }

    @Override
    public final z.h.a.e.d.d[] getRequiredFeatures(d.a<?> connection) {
        z_2 registration = (z_2) connection.g.get(this.listenerKey);
        // With no registration, there are no features to require.
        if (registration == null) {
            return null;
        }
        throw null;
    }

    @Override
    public final boolean autoResolves(d.a<?> connection) {
        z_2 registration = (z_2) connection.g.get(this.listenerKey);
        if (registration != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final void doExecute(d.a<?> connection) throws RemoteException {
        z_2 removed = (z_2) connection.g.remove(this.listenerKey);
        // A missing key is not an error: the task succeeds with FALSE.
        if (removed == null) {
            this.taskSource.b(Boolean.FALSE);
            return;
        }
        throw null;
    }

    public RemoveListenerCall(ListenerKey<?> listenerKey, z.h.a.e.m.i<Boolean> taskSource) {
        super(4, taskSource);
        this.listenerKey = listenerKey;
    }
}
