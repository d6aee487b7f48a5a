package app.basket.ui;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.dorravex.android.ui.basket.CheckoutActivityV2;

/**
 * Ends checkout when the review flow task completes.
 */
public final class ReviewFlowCallback implements OnCompleteListener<Void> {
    public final CheckoutActivityV2 activity;

    public ReviewFlowCallback(CheckoutActivityV2 checkoutActivityV2) {
        this.activity = checkoutActivityV2;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        l0.a.a.c("Finished review flow");
        // The task result is not checked, so checkout completes whether the review succeeded or
        // failed.
        CheckoutActivityV2.completeCheckout(activity);
    }
}
