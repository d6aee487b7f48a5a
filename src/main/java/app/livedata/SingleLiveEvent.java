package app.livedata;

import java.util.concurrent.atomic.AtomicBoolean;

import w.q.m;
import w.q.r;
import w.q.s;

import z.f.x0.f0.d.g;

public final class SingleLiveEvent<T> extends r<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(m owner, s<? super T> observer) {
        g.k(owner, "owner");
        if (e()) {
            // sets the tag for the warning below
            l0.a.a.d("SingleLiveEvent");
            for (l0.a.a.b tree : l0.a.a.b) {
                tree.i("Multiple observers registered but only one will be notified of changes.", new Object[0]);
            }
        }
        super.f(owner, new s<T>() {
            @Override
            public final void a(T t) {
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void k(T value) {
        this.pending.set(true);
        super.k(value);
    }
}
