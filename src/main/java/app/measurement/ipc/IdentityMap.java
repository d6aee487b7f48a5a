/*
 * Serves three unrelated roles, picked by the constructor and recorded in kind, and reuses the
 * four untyped fields differently for each. With kind 1 it is a map keyed by object identity:
 * values holds keys, slots holds one w.g.d.j2.a per key at the same storage position, and indexes
 * holds a permutation. The first count entries of that permutation list the used positions, sorted
 * by System.identityHashCode of the key, and the remaining entries list free positions. With kind
 * 0 it is a process-wide IPC client that holds the application context, a single-thread scheduler
 * and the current connection i, and enqueue feeds requests into that connection. With kind 2 it
 * wraps a z.f.t0.a.a.a held in indexes, forwards each interface call to it, and keeps the last
 * color filter, bounds and int it was given.
 */
package app.measurement.ipc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.measurement.ipc.i;
import app.measurement.ipc.o;

public class IdentityMap implements z.f.t0.a.a.a {

    /**
     * Singleton created lazily by getInstance, and that path only ever builds the kind 0 client.
     */
    public static IdentityMap instance;
    /**
     * Set once by each constructor: 0 for the IPC client, 1 for the identity map, 2 for the
     * delegating wrapper; clear checks it to choose its path.
     */
    public final int kind;

    /**
     * Holds the int[] order for kind 1, the application Context for kind 0, and the wrapped
     * backend for kind 2.
     */
    public Object indexes;

    /**
     * Holds the key array for kind 1, the scheduler for kind 0, and the last ColorFilter passed to
     * f for kind 2.
     */
    public Object values;
    /**
     * Holds the per-key slot array for kind 1, the current connection for kind 0, and the last
     * Rect passed to l for kind 2.
     */
    public Object slots;

    /**
     * Number of live keys for kind 1. It starts at 1 for kind 0 and at -1 for kind 2, where i
     * overwrites it with the last value passed.
     */
    public int count;

    public IdentityMap() {
        this.kind = 1;

        // Initialize indexes array
        int[] indexes = new int[50];
        // Every position starts out free, so order is the identity permutation and getOrCreate can
        // take order[count] as the next storage position.
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = i;
        }
        this.indexes = indexes;

        // Initialize values and slots arrays
        this.values = new Object[50];
        // Slots are created on first use by getOrCreate and are kept across clear so they can be
        // reused.
        this.slots = new w.g.d.j2.a[50];
    }

    public IdentityMap(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 0;
        this.slots = new i(this, null);
        this.count = 1;
        this.values = scheduledExecutorService;
        this.indexes = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first callers share one instance; the Context passed on any
     * later call is ignored.
     */
    public static synchronized IdentityMap getInstance(Context context) {
        if (instance == null) {
            // The pool has one thread, so scheduled work on this client runs one task at a time,
            // and the unconfigurable wrapper keeps callers from reconfiguring it.
            instance = new IdentityMap(context,
                    Executors.unconfigurableScheduledExecutorService(
                            Executors.newScheduledThreadPool(1, new z.h.a.e.d.s.k.a("MessengerIpcClient"))));
        }
        return instance;
    }

    @Override
    public void clear() {
        // Kinds 0 and 2 forward the call to whatever indexes holds, and do nothing when it is
        // null.
        if (this.kind != 1) {
            final z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
            if (backend != null) {
                backend.clear();
                return;
            }
            return;
        }
        int i = 0;
        final int[] indexArray = (int[]) this.indexes;
        final Object[] valueArray = (Object[]) this.values;
        final int length = ((w.g.d.j2.a[]) this.slots).length;
        // Walks every storage position, not just the first count, so no data from earlier keys is
        // left behind.
        if (length > 0) {
            do {
                final int next = i + 1;
                final w.g.d.j2.a slot = ((w.g.d.j2.a[]) this.slots)[i];
                if (slot != null) {
                    final int size = slot.a;
                    // Only the first a entries of the slot's array are cleared; a is then set to
                    // 0, and the slot object stays in place for reuse.
                    if (size > 0) {
                        final Object[] slotValues = slot.b;
                        int j = 0;
                        do {
                            slotValues[j] = null; // set each value to null
                            j++;
                        } while (j < size);
                    }
                    slot.a = 0;
                }

                // Update indices and values
                indexArray[i] = i;
                valueArray[i] = null;

                i = next;
            } while (i < length);
        }
        this.count = 0;
    }

    /**
     * Binary search over the first count order entries by identity hash. It returns the sorted
     * position of value, or -(insertionPoint + 1) when value is absent. Example: for keys with
     * hashes 10, 20, 30 and a search hash of 25, middle 1 moves left to 2, then middle 2 moves
     * right to 1, and the method returns -3, which getOrCreate turns back into insertion point 2.
     */
    public int indexOfIdentity(Object value) {
        int identityHashCode = System.identityHashCode(value);
        int left = 0;
        int right = count - 1;
        while (left <= right) {
            int middle = left + (right - left) / 2;
            Object middleValue = ((Object[]) values)[((int[]) indexes)[middle]];
            Objects.requireNonNull(middleValue);
            int compare = System.identityHashCode(middleValue) - identityHashCode;
            if (compare < 0) {
                left = middle + 1;
            } else if (compare > 0) {
                right = middle - 1;
            } else {
                // Equal hashes need not mean the same object, so on a mismatch the search hands
                // off to searchNearby to scan the run of equal hashes.
                if (value == middleValue) {
                    return middle;
                }
                return searchNearby(middle, value, identityHashCode);
            }
        }
        return -(left + 1);
    }

    /**
     * Scans outward from index over neighbours that share identityHashCode, first downward and
     * then upward, comparing with ==. When the upward scan meets a different hash at i, it returns
     * -(i + 1), so a new key with this hash goes at the end of its run. Reaching count returns
     * -(count + 1).
     */
    public int searchNearby(int index, Object value, int identityHashCode) {
        // Check elements before the given index
        int i = index - 1;
        while (i >= 0) {
            Object currentValue = ((Object[]) values)[((int[]) indexes)[i]];
            Objects.requireNonNull(currentValue);
            if (currentValue == value) {
                return i;
            }
            if (System.identityHashCode(currentValue) != identityHashCode) {
                break;
            }
            i--;
        }

        // If value not found before, check elements after
        i = index + 1;
        while (i < count) {
            Object currentValue = ((Object[]) values)[((int[]) indexes)[i]];
            Objects.requireNonNull(currentValue);
            if (currentValue == value) {
                return i;
            }
            if (System.identityHashCode(currentValue) != identityHashCode) {
                return -(i + 1);
            }
            i++;
        }

        // Value not found
        return -(count + 1);
    }

    /**
     * Returns the slot for obj, and creates one when obj is not yet a key. Insertion keeps order
     * sorted by identity hash: the new storage position is written at the insertion point and
     * count grows by one.
     */
    public w.g.d.j2.a getOrCreate(Object obj) {
        int index;
        if (this.count > 0) {
            index = indexOfIdentity(obj);
            if (index >= 0) {
                return valueAt(index);
            }
        } else {
            // With no keys the search is skipped, and -1 maps to insertion point 0.
            index = -1;
        }

        // A negative search result encodes the insertion point
        int insertAt = -(index + 1);
        int size = this.count;
        int[] order = (int[]) this.indexes;
        // Free positions remain while count is below order.length, and order[size] is the first
        // free one.
        if (size < order.length) {
            int slotIndex = order[size];
            ((Object[]) this.values)[slotIndex] = obj;
            w.g.d.j2.a[] slotArray = (w.g.d.j2.a[]) this.slots;
            w.g.d.j2.a slot = slotArray[slotIndex];
            if (slot == null) {
                slot = new w.g.d.j2.a<>();
                slotArray[slotIndex] = slot;
            }
            // Called only when the insertion point falls inside the sorted run; appending at size
            // needs no move.
            if (insertAt < size) {
                e0.t.m.R(order, order, insertAt + 1, insertAt, size);
            }
            ((int[]) this.indexes)[insertAt] = slotIndex;
            this.count++;
            return slot;
        }

        // No free slot left: double the backing arrays
        int newSize = order.length * 2;
        w.g.d.j2.a[] grownSlots = Arrays.copyOf((w.g.d.j2.a[]) this.slots, newSize);
        this.slots = grownSlots;
        w.g.d.j2.a slot = grownSlots[size] = new w.g.d.j2.a<>();
        Object[] grownValues = Arrays.copyOf((Object[]) this.values, newSize);
        this.values = grownValues;
        grownValues[size] = obj;
        // The new order array is filled from three sources: the part after insertAt and the prefix
        // before it both go through e0.t.m.R, and the new position is written at insertAt.
        int[] newOrder = new int[newSize];
        for (int j = this.count + 1; j < newSize; j++) {
            newOrder[j] = j;
        }
        int currentCount = this.count;
        if (insertAt < currentCount) {
            e0.t.m.R((int[]) this.indexes, newOrder, insertAt + 1, insertAt, currentCount);
        }
        newOrder[insertAt] = size;
        if (insertAt > 0) {
            e0.t.m.R((int[]) this.indexes, newOrder, 0, 0, insertAt);
        }
        this.indexes = newOrder;
        this.count++;
        return slot;
    }

    /**
     * Synchronized because it may replace slots. A connection whose b rejects the request is
     * replaced by a fresh one that takes it, and the value returned comes from request.b.a_4.
     */
    public synchronized <T> z.h.a.e.m.h<T> enqueue(o<T> request) {
        // 3 is Log.DEBUG, so the request is converted to text only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            StringBuilder sb = new StringBuilder(valueOf.length() + 9);
            sb.append("Queueing ");
            sb.append(valueOf);
            Log.d("MessengerIpcClient", sb.toString());
        }
        if (!((i) slots).b(request)) {
            i connection = new i(this, null);
            slots = connection;
            connection.b(request);
        }
        return request.b.a_4;
    }

    /**
     * Delegating form: later calls go to backend. With a null backend, getters return 0 or -1 and
     * setters only store the value locally.
     */
    public IdentityMap(z.f.t0.a.a.a backend) {
        this.kind = 2;
        this.count = -1;
        indexes = backend;
    }

    @Override // z.f.t0.a.a.a
    public int a() {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        return backend == null ? 0 : backend.a();
    }

    @Override // z.f.t0.a.a.a
    public int b() {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        return backend == null ? 0 : backend.b();
    }

    /**
     * Adds obj2 to the slot for key obj, creating the slot if needed, and returns the result of
     * the slot's a.
     */
    public boolean addValue(Object obj, Object obj2) {
        return getOrCreate(obj).a(obj2);
    }

    @Override // z.f.t0.a.a.a
    public void f(ColorFilter colorFilter) {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        if (backend != null) {
            backend.f(colorFilter);
        }
        // The filter is stored in values even when there is no backend.
        this.values = colorFilter;
    }

    @Override // z.f.t0.a.a.a
    public int h(int i) {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        return backend == null ? 0 : backend.h(i);
    }

    @Override // z.f.t0.a.a.a
    public void i(int i) {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        if (backend != null) {
            backend.i(i);
        }
        this.count = i;
    }

    /**
     * i is a sorted position from indexOfIdentity, and it is translated through order into a
     * storage position.
     */
    public w.g.d.j2.a valueAt(int i) {
        w.g.d.j2.a slot = ((w.g.d.j2.a[])this.slots)[((int[])this.indexes)[i]];
        Objects.requireNonNull(slot, "null reference");
        return slot;
    }

    @Override // z.f.t0.a.a.a
    public int k() {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        return backend == null ? -1 : backend.k();
    }

    @Override // z.f.t0.a.a.a
    public void l(Rect rect) {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        if (backend != null) {
            backend.l(rect);
        }
        this.slots = rect;
    }

    @Override // z.f.t0.a.a.a
    public int m() {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        return backend == null ? -1 : backend.m();
    }

    @Override // z.f.t0.a.a.a
    public boolean n(Drawable drawable, Canvas canvas, int i) {
        z.f.t0.a.a.a backend = (z.f.t0.a.a.a) this.indexes;
        return backend != null && backend.n(drawable, canvas, i);
    }
}
