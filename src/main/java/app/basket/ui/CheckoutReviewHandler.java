/*
 * Runs in CheckoutActivity when checkout completion is reported. The review-prompt flag is read
 * from the activity's config on every call, so each completion follows the current setting.
 */
package app.basket.ui;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.dorravex.android.ui.basket.CheckoutActivity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when checkout completion is reported. If the review prompt is disabled, checkout completes
 * at once. Otherwise the review request's result goes to ReviewRequestListener.
 */
public final class CheckoutReviewHandler implements Consumer<Unit> {
    public final CheckoutActivity activity;

    public CheckoutReviewHandler(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void accept(Unit unit) {
        if (this.activity.getVennConfig().getInfo().doNotAskForAndroidReviews) {
            this.activity.completeCheckout();
        } else {
            CheckoutActivity checkoutActivity = this.activity;
            // A new review manager is made on each call and handed to ReviewRequestListener along
            // with the activity, so the listener receives the same manager that made the request.
            ReviewManager manager = ReviewManagerFactory.create(checkoutActivity);
            Task<ReviewInfo> task = manager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
            task.addOnCompleteListener(new ReviewRequestListener(manager, checkoutActivity));
        }
    }
}
