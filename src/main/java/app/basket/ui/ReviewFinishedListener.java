/*
 * Completes checkout in CheckoutActivity when the review flow task finishes. The task's result is
 * not read, so checkout completes whether the review succeeded or failed.
 */
package app.basket.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dorravex.android.ui.basket.CheckoutActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ReviewFinishedListener implements OnCompleteListener<Void> {
    public final CheckoutActivity activity;

    public ReviewFinishedListener(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "$noName_0");
        Timber.d("Finished review flow");
        this.activity.completeCheckout();
    }
}
