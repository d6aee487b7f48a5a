package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import adjust.core.r;
import adjust.core.y_2;

/**
 * Only pause and resume are forwarded; the other lifecycle callbacks do nothing.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        y_2 instance = r.p();
        // Forwarding happens only when instance.a() is true; otherwise the event is dropped.
        if (instance.a()) {
            instance.a.n();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        y_2 instance = r.p();
        if (instance.a()) {
            instance.a.l();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
