/*
 * When registered as lifecycle callbacks on an Application, forwards activity resume and pause
 * events to the Adjust SDK; the other lifecycle callbacks do nothing.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The SDK forwards this only once it has been started; before that it is dropped.
        Adjust.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This is called for every resumed activity, so moving between activities sends a pause
        // followed by a resume.
        Adjust.onResume();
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
