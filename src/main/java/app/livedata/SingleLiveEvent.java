/*
 * Delivers each value passed to setValue once, to at most one observer: setValue raises the shared
 * pending flag, and the wrapper registered for each observer passes the value on only if it clears
 * that flag first.
 */
package app.livedata;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (hasActiveObservers()) {
            // sets the tag for the warning below
            Timber.tag("SingleLiveEvent");
            for (Timber.Tree tree : Timber.forest()) {
                tree.w("Multiple observers registered but only one will be notified of changes.", new Object[0]);
            }
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag must be raised before super.setValue, which dispatches to active observers at
        // once; raised afterwards, every wrapper would find it false and drop the value.
        this.pending.set(true);
        super.setValue(value);
    }
}
