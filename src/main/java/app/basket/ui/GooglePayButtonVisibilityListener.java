package app.basket.ui;

import android.view.View;
import android.view.ViewGroup;

import app.di.ReleaseValues;
import app.store.core.logging.ErrorReporter;
import app.ui.ViewUtilsKt;
import com.lebs.android.R;

/**
 * Shows or hides the Google Pay button from the Boolean result of a task.
 */
public final class GooglePayButtonVisibilityListener implements z.h.a.e.m.c<Boolean> {
    public final BasketFragment checkoutFragment;

    public GooglePayButtonVisibilityListener(BasketFragment checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
    }

    @Override
    public final void b(z.h.a.e.m.h<Boolean> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        try {
            boolean success = task.n();
            // Views are only touched while the fragment is still added, since it may have been
            // detached while the task ran.
            if (success && checkoutFragment.isAdded()) {
                View view = checkoutFragment.getView();
                w.y.k.a((ViewGroup) (view == null ? null : view.findViewById(R.id.bottomButtons)), null);
                Boolean result = task.j();
                // A null result counts as false and hides the button.
                if (result == null) {
                    result = false;
                }
                View fragmentView = checkoutFragment.getView();
                View googlePayButton = fragmentView == null ? null : fragmentView.findViewById(R.id.googlePayButton);
                boolean visible = false;
                // The button is visible only when the task returned true and googlePayEnabled is
                // set. Otherwise it is explicitly hidden.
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
                Exception exception = task.i();
                l0.a.a.b[] loggers = l0.a.a.b;
                for (l0.a.a.b logger : loggers) {
                    logger.j(exception);
                }
            }
        } catch (Throwable t) {
            // Any failure, including a missing releaseValues, is reported instead of escaping the
            // callback.
            ErrorReporter.report("Failed to show/hide google pay button");
        }
    }
}
