/*
 * Runs an ApiMethod against a connection's client and completes its task source, turning Status
 * failures into exceptions through the StatusConverter. Required features and auto-resolve come
 * from the ApiMethod, and b keeps the task in a PendingRegistry until it completes.
 */
package app.connection.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import app.connection.api.a0_2;
import app.connection.api.d;

public final class TaskResultCall<ResultT> extends FeatureCallBase {
    public final ApiMethod<z.h.a.e.d.n.a.b, ResultT> apiMethod;
    public final StatusConverter converter;
    public final z.h.a.e.m.i<ResultT> taskSource;

    @Override
    public final void b(PendingRegistry pendingRegistry, boolean flag) {
        // Track the task until it completes.
        z.h.a.e.m.i<ResultT> source = this.taskSource;
        // failPending checks this flag when it is not told to fail every entry.
        pendingRegistry.pendingTasks.put(source, Boolean.valueOf(flag));
        z.h.a.e.m.q<ResultT> task = source.a_4;
        CompletionListener completionListener = new CompletionListener(pendingRegistry, source);
        Objects.requireNonNull(task);
        // The mode 0 CompletionListener drops the entry once the task finishes, so the registry
        // holds only unfinished tasks.
        task.c(z.h.a.e.m.j.a, completionListener);
    }

    @Override
    public final void e(d.a<?> connection) throws DeadObjectException {
        try {
            this.apiMethod.execute(connection.b_3, this.taskSource);
        } catch (DeadObjectException e) {
            // Unlike TaskCall, a dead remote object leaves the task open and is only rethrown, so
            // the caller decides what happens to it.
            throw e;
        } catch (RemoteException e) {
            Status status = a0_2.d(e);
            // Other remote errors fail the task with whatever exception the converter builds from
            // the status.
            this.taskSource.a(this.converter.toException(status));
        } catch (RuntimeException e) {
            this.taskSource.a(e);
        }
    }

    @Override
    public final z.h.a.e.d.d[] getRequiredFeatures(d.a<?> connection) {
        return this.apiMethod.features;
    }

    @Override
    public final boolean autoResolves(d.a<?> connection) {
        return this.apiMethod.autoResolve;
    }

    public TaskResultCall(int i, ApiMethod<z.h.a.e.d.n.a.b, ResultT> apiMethod, z.h.a.e.m.i<ResultT> taskSource, StatusConverter statusConverter) {
        super(i);
        this.taskSource = taskSource;
        this.apiMethod = apiMethod;
        this.converter = statusConverter;
    }

    @Override
    public final void a(Status status) {
        this.taskSource.a(this.converter.toException(status));
    }

    @Override
    public final void c(RuntimeException runtimeException) {
        this.taskSource.a(runtimeException);
    }
}
