/*
 * ApiMethod returned by Builder.build; it keeps the builder itself and reads builder.listener on
 * each execute, passing the client and task source straight to it, so a RemoteException reaches
 * the caller.
 */
package app.connection.api;

import android.os.RemoteException;

public final class ListenerCall<A extends z.h.a.e.d.n.a.b, ResultT> extends ApiMethod<A, ResultT> {
    public final Builder<A, ResultT> builder;

    @Override
    public final void execute(A client, z.h.a.e.m.i<ResultT> taskSource) throws RemoteException {
        this.builder.listener.accept(client, taskSource);
    }

    public ListenerCall(Builder builder, z.h.a.e.d.d[] features, boolean autoResolve) {
        super(features, autoResolve, null);
        this.builder = builder;
    }
}
