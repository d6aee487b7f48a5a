/*
 * Base for calls that complete a task source: subclasses supply doExecute, and e turns each
 * failure into a task failure. Status failures are wrapped in z.h.a.e.d.n.b before the task is
 * failed, while runtime exceptions fail it unchanged.
 */
package app.connection.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.connection.api.a0_2;
import app.connection.api.d;

public abstract class TaskCall<T> extends FeatureCallBase {
    public final z.h.a.e.m.i<T> taskSource;

    public abstract void doExecute(d.a<?> connection) throws RemoteException;

    @Override
    public final void e(d.a<?> connection) throws DeadObjectException {
        try {
            doExecute(connection);
        } catch (DeadObjectException e) {
            // A dead remote object fails the task and is still rethrown, so the caller also learns
            // the remote end is gone.
            Status status = a0_2.d(e);
            this.taskSource.a(new z.h.a.e.d.n.b(status));
            throw e;
        } catch (RemoteException e) {
            Status status = a0_2.d(e);
            this.taskSource.a(new z.h.a.e.d.n.b(status));
        } catch (RuntimeException e) {
            this.taskSource.a(e);
        }
    }

    @Override
    public void a(Status status) {
        this.taskSource.a(new z.h.a.e.d.n.b(status));
    }

    @Override
    public void c(RuntimeException runtimeException) {
        this.taskSource.a(runtimeException);
    }

    public TaskCall(int i, z.h.a.e.m.i<T> taskSource) {
        super(i);
        this.taskSource = taskSource;
    }
}
