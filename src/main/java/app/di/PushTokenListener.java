/*
 * Completion callback for the Firebase instance-id request that stores the returned push token in
 * the application's shared preferences. A failed task is only logged, and a missing result or
 * token leaves the stored value unchanged.
 */
package app.di;

import app.settings.AppSharedPreferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.dorravex.android.application.MainApplication;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PushTokenListener implements OnCompleteListener<InstanceIdResult> {
    public final MainApplication application;

    public PushTokenListener(MainApplication mainApplication) {
        application = mainApplication;
    }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        InstanceIdResult result;
        Intrinsics.checkNotNullParameter(task, "task");
        
        if (!task.isSuccessful()) {
            Timber.e(task.getException(), "getInstanceId failed");
            return;
        }
        result = task.getResult();
        String newToken = result != null ? result.getToken() : null;
        if (newToken != null) {
            MainApplication mainApplication = application;
            AppSharedPreferences vennSharedPreferences = mainApplication.vennSharedPreferences;
            // A null field means the preferences were never assigned. In that case this throws
            // UninitializedPropertyAccessException instead of silently dropping the token.
            if (vennSharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vennSharedPreferences");
                throw null;
            }
            vennSharedPreferences.setUserToken(newToken);
        }
    }
}
