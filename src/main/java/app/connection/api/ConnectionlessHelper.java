/*
 * Lifecycle callback that, while pendingKeys is not empty, hands itself to the manager when the
 * host starts or resumes, and detaches itself when the host stops. A failure passed to j is posted
 * to the manager's handler as message 5, with i as the first argument, whenever manager.d returns
 * false for it.
 */
package app.connection.api;

import android.os.Handler;

import java.util.Objects;

import app.connection.api.d;
import app.connection.api.j0_2;

public class ConnectionlessHelper extends j0_2 {
    public d manager;
    public final w.f.c<z.h.a.e.d.n.k.a<?>> pendingKeys;

    @Override
    public final void j(z.h.a.e.d.b result, int i) {
        d manager = this.manager;
        if (!manager.d(result, i)) {
            Handler handler = manager.o;
            handler.sendMessage(handler.obtainMessage(5, i, 0, result));
        }
    }

    @Override
    public void f() {
        if (!this.pendingKeys.isEmpty()) {
            this.manager.a(this);
        }
    }

    @Override
    public void h() {
        this.n = true;
        if (!this.pendingKeys.isEmpty()) {
            this.manager.a(this);
        }
    }

    @Override
    public void i() {
        this.n = false;
        d manager = this.manager;
        Objects.requireNonNull(manager);
        // Under the shared d.c lock, l and m are cleared only if this helper is still the one in
        // l, so stopping one helper does not evict another.
        synchronized (d.c) {
            if (manager.l == this) {
                manager.l = null;
                manager.m.clear();
            }
        }
    }

    public ConnectionlessHelper(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        this.pendingKeys = new w.f.c<>(0);
        lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }
}
