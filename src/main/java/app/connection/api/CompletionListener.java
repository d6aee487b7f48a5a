/*
 * Task-completion listener with two roles, picked by the constructor and kept in mode: mode 0
 * drops a finished task source from a PendingRegistry, and mode 1 hands the intent and finished
 * task to a command listener.
 */
package app.connection.api;

import android.content.Intent;

public final class CompletionListener implements z.h.a.e.m.c {

    public final int mode;

    public final Object arg;

    public final Object target;

    public CompletionListener(PendingRegistry registry, z.h.a.e.m.i source) {
        this.mode = 0;

        this.arg = registry;
        this.target = source;
    }

    @Override
    public void b(z.h.a.e.m.h task) {
        // arg and target hold different types in each mode, so these casts are only valid for the
        // matching mode.
        if (this.mode != 0){
            ((z.h.b.y.f) this.target)._lambda$onStartCommand$1$EnhancedIntentService((Intent) this.arg, task);
        } else {
            ((PendingRegistry) this.arg).pendingTasks.remove((z.h.a.e.m.i) this.target);

        }
    }

    public CompletionListener(z.h.b.y.f commandListener, Intent intent) {
        this.mode = 1;
        this.target = commandListener;
        this.arg = intent;
    }
}
