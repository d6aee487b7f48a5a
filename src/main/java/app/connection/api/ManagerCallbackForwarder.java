/*
 * Forwards each boolean callback to the manager's handler as message 1 carrying the boxed value,
 * so it is handled on that handler's thread instead of the caller's.
 */
package app.connection.api;

import android.os.Handler;

import app.connection.api.b;
import app.connection.api.d;

public final class ManagerCallbackForwarder implements b.a {
    public final d manager;

    @Override
    public final void a(boolean value) {
        Handler handler = this.manager.o;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(value)));
    }

    public ManagerCallbackForwarder(d manager) {
        this.manager = manager;
    }
}
