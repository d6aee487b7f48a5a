/*
 * Describes one remote call: the features it needs, whether it auto-resolves, and an execute step
 * that runs it against a client and completes a task source. The nested Builder collects a
 * listener and flags, and build wraps them in a ListenerCall whose execute hands off to that
 * listener.
 */
package app.connection.api;

import android.os.RemoteException;

public abstract class ApiMethod<A extends z.h.a.e.d.n.a.b, ResultT> {
    public final z.h.a.e.d.d[] features;
    public final boolean autoResolve;

    public static class Builder<A extends z.h.a.e.d.n.a.b, ResultT> {
        public boolean autoResolve;
        public RemoteBiConsumer<A, z.h.a.e.m.i<ResultT>> listener;
        public z.h.a.e.d.d[] features;

        public Builder(z.f.n0.c marker) {
            // Builders start with auto-resolving on; set the field to false to opt out.
            this.autoResolve = true;
        }

        public ApiMethod<A, ResultT> build() {
            z.f.n0.a.e(this.listener != null, "execute parameter required");
            return new ListenerCall<A, ResultT>(this, this.features, this.autoResolve);
        }
    }

    public abstract void execute(A client, z.h.a.e.m.i<ResultT> taskSource) throws RemoteException;

    public static <A extends z.h.a.e.d.n.a.b, ResultT> Builder<A, ResultT> newBuilder() {
        return new Builder<>(null);
    }

    public ApiMethod(z.h.a.e.d.d[] features, boolean autoResolve, z.f.n0.c marker) {
        this.features = features;
        this.autoResolve = autoResolve;
    }

    @Deprecated
    public ApiMethod() {
        this.features = null;
        this.autoResolve = false;
    }
}
