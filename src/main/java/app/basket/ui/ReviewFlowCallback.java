/*
 * Completion callback for a Play Services task after the review flow; it logs, then completes
 * checkout on the captured activity whether the task succeeded or failed.
 */
package app.basket.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dorravex.android.ui.basket.CheckoutActivityV2;

public final class ReviewFlowCallback implements OnCompleteListener<Void> {
    public final CheckoutActivityV2 activity;

    public ReviewFlowCallback(CheckoutActivityV2 checkoutActivityV2) {
        this.activity = checkoutActivityV2;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        timber.log.Timber.d("Finished review flow");
        CheckoutActivityV2.completeCheckout(activity);
    }
}
