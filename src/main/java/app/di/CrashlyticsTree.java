/*
 * Timber tree that writes Log.INFO messages into the Crashlytics breadcrumb log and, for
 * Log.ERROR, sets priority, tag, message and signed-in user id as report context before recording
 * a non-fatal; other priorities are ignored.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

// Sends info logs to Crashlytics and reports error logs as non-fatal exceptions.
public final class CrashlyticsTree extends Timber.Tree {
    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        // Info messages get no custom keys and no exception record.
        if (priority == 4) {
            FirebaseCrashlytics.getInstance().log(message);
            return;
        }
        if (priority != 6) {
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("priority", Integer.toString(priority));
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // An untagged call stores an empty string as the tag key.
        if (tag == null) {
            tag = "";
        }
        crashlytics.setCustomKey("tag", tag);
        FirebaseCrashlytics.getInstance().setCustomKey("message", message);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        String id;
        if (currentUser == null) {
            id = null;
        } else {
            id = currentUser.getUid();
        }
        if (id != null) {
            FirebaseCrashlytics.getInstance().setUserId(id);
        }
        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        // Without a throwable, a RuntimeException carrying the message is recorded so a report
        // still exists.
        if (throwable == null) {
            reporter.recordException(new RuntimeException(message));
        } else {
            reporter.recordException(throwable);
        }
    }
}
