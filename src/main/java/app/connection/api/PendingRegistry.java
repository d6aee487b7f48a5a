/*
 * Tracks outstanding pending results and tasks, each with a Boolean flag, and can fail either all
 * of them or only the flagged ones with one Status. Keys are weak, so an entry drops out once
 * nothing else holds its result or task.
 */
package app.connection.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingRegistry {
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<z.h.a.e.m.i<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap());

    public final void failPending(boolean all, Status status) {
        HashMap resultsCopy;
        HashMap tasksCopy;
        // Each map is copied under its own lock and completed outside it, because a completing
        // task's listener can remove it from pendingTasks.
        synchronized (this.pendingResults) {
            resultsCopy = new HashMap(this.pendingResults);
        }
        synchronized (this.pendingTasks) {
            tasksCopy = new HashMap(this.pendingTasks);
        }
        for (Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
            // Example: with entries {r1: true, r2: false} and all false, only r1 is failed.
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).f(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) tasksCopy.entrySet()) {
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                ((z.h.a.e.m.i) entry.getKey()).a(new z.h.a.e.d.n.b(status));
            }
        }
    }
}
