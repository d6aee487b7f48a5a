/*
 * Fragment that passes each host lifecycle event to its tagged callbacks and records how far the
 * lifecycle has got in lifecycleState (1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed).
 * onStart calls h, onResume calls f, onStop calls i, and activity results go through d. Saved
 * state is split by tag, so in onCreate each callback reads back the bundle it wrote in
 * onSaveInstanceState. A callback added after onCreate instead has a q0 runnable posted to the
 * main looper.
 */
package app.connection.api;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import app.connection.api.q0;

public final class LifecycleFragmentImpl extends Fragment implements LifecycleFragment {
    /**
     * Keys and values are both weak, so this map keeps neither an activity nor its fragment alive.
     */
    public static WeakHashMap<Activity, WeakReference<LifecycleFragmentImpl>> fragmentsByActivity = new WeakHashMap<>();

    public Bundle savedState;
    public Map<String, LifecycleCallback> callbacks = new w.f.a<>();
    /**
     * Stays 0 until onCreate runs; addCallback compares against 0.
     */
    public int lifecycleState = 0;

    @Override // android.app.Fragment
    public final void onStart() {
        super.onStart();
        this.lifecycleState = 2;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.h();
        }
    }

    @Override // android.app.Fragment
    public final void onStop() {
        super.onStop();
        this.lifecycleState = 4;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.i();
        }
    }

    @Override // android.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        this.lifecycleState = 5;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            Objects.requireNonNull(lifecycleCallback);
        }
    }

    @Override
    public final void addCallback(String tag, LifecycleCallback lifecycleCallback) {
        if (this.callbacks.containsKey(tag)) {
            // The 59 extra characters fit the fixed text: 27 before the tag and 32 after it.
            StringBuilder sb = new StringBuilder(tag.length() + 59);
            sb.append("LifecycleCallback with tag ").append(tag).append(" already added to this fragment.");
            throw new IllegalArgumentException(sb.toString());
        }
        this.callbacks.put(tag, lifecycleCallback);
        // A callback added once onCreate has run has already missed the dispatches made so far, so
        // a q0 runnable carrying the fragment, the callback and the tag is posted to the main
        // looper.
        if (this.lifecycleState > 0) {
            new z.h.a.e.h.e.d(Looper.getMainLooper()).post(new q0(this, lifecycleCallback, tag));
        }
    }

    @Override
    public final <T extends LifecycleCallback> T getCallback(String tag, Class<T> cls) {
        // An unknown tag gives null; a callback of another type throws ClassCastException.
        return (T) cls.cast(this.callbacks.get(tag));
    }

    @Override // android.app.Fragment
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.a();
        }
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override // android.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.d(requestCode, resultCode, intent);
        }
    }

    @Override // android.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleState = 1;
        this.savedState = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            // On a fresh start bundle is null, so each callback gets null; otherwise it gets the
            // child bundle stored under its own tag.
            entry.getValue().e(bundle != null ? bundle.getBundle(entry.getKey()) : null);
        }
    }

    @Override // android.app.Fragment
    public final void onResume() {
        super.onResume();
        this.lifecycleState = 3;
        for (LifecycleCallback lifecycleCallback : this.callbacks.values()) {
            lifecycleCallback.f();
        }
    }

    @Override // android.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Each callback writes into its own new Bundle, which is stored under its tag so onCreate
        // can hand it back.
        if (bundle != null) {
            for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
                Bundle childBundle = new Bundle();
                entry.getValue().g(childBundle);
                bundle.putBundle(entry.getKey(), childBundle);
            }
        }
    }
}
