/*
 * Completion listener for a Boolean Play services Task that decides whether the fragment's Google
 * Pay button is shown. On success, with the fragment still attached, it animates the bottomButtons
 * container. It then shows the button only if the task returned true and googlePayEnabled is set
 * in releaseValues. In every other case it logs the task's exception to each planted Timber tree.
 * Any Throwable raised along the way is logged and reported, so the listener never rethrows.
 */
package app.basket.ui;

import android.view.View;
import android.view.ViewGroup;

import app.di.ReleaseValues;
import app.logging.ErrorReporter;
import app.ui.ViewUtilsKt;
import com.lebs.android.R;

public final class GooglePayButtonVisibilityListener implements com.google.android.gms.tasks.OnCompleteListener<Boolean> {
    public final BasketFragment checkoutFragment;

    public GooglePayButtonVisibilityListener(BasketFragment checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Boolean> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        try {
            boolean success = task.isSuccessful();
            // isAdded guards against touching views after the fragment has detached. A successful
            // task on a detached fragment takes the else branch, where getException() returns
            // null.
            if (success && checkoutFragment.isAdded()) {
                View view = checkoutFragment.getView();
                // Starting a delayed transition before changing visibility makes the button's
                // appearance or removal animate within bottomButtons.
                androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) (view == null ? null : view.findViewById(R.id.bottomButtons)), null);
                Boolean result = task.getResult();
                // A null result counts as false, which keeps the button hidden.
                if (result == null) {
                    result = false;
                }
                View fragmentView = checkoutFragment.getView();
                View googlePayButton = fragmentView == null ? null : fragmentView.findViewById(R.id.googlePayButton);
                boolean visible = false;
                // Both conditions must hold. Example: result true with googlePayEnabled false
                // leaves visible false and hides the button.
                if (result) {
                    ReleaseValues releaseValues = checkoutFragment.releaseValues;
                    if (releaseValues == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("releaseValues");
                        throw null;
                    }
                    if (releaseValues.googlePayEnabled) {
                        visible = true;
                    }
                }
                ViewUtilsKt.setVisible(googlePayButton, visible);
            } else {
                // Hand the task's exception to every registered logger
                Exception exception = task.getException();
                // Iterating Timber.forest() sends the exception to each tree directly rather than
                // through Timber.e.
                java.util.List<timber.log.Timber.Tree> loggers = timber.log.Timber.forest();
                for (timber.log.Timber.Tree logger : loggers) {
                    logger.e(exception);
                }
            }
        } catch (Throwable t) {
            // Logged locally and also sent to ErrorReporter with the same message.
            timber.log.Timber.e(t, "Failed to show/hide google pay button");
            ErrorReporter.report("Failed to show/hide google pay button");
        }
    }
}
