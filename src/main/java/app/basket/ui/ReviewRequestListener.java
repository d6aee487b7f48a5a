/*
 * Completion listener for an in-app review request that serves either of two checkout screens.
 * Each constructor stores the same manager in both manager fields and leaves the other screen's
 * activity null. onComplete dispatches on whether checkoutActivity is set: the older screen goes
 * through onCheckoutReviewRequest, the V2 screen is handled inline. On success each path launches
 * the review flow on its own activity and attaches that screen's completion listener.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Receives the result of the in-app review request made during checkout.
 * For CheckoutActivityV2, or for CheckoutActivity:
 * Acts on the result of a review request. Success launches the review flow. Failure completes
 * checkout straight away.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    /**
     * reviewManager and manager always hold the same instance; exactly one of activity and
     * checkoutActivity is set, depending on the constructor used.
     */
    public final ReviewManager reviewManager;
    public final CheckoutActivityV2 activity;

    public final ReviewManager manager;
    public final CheckoutActivity checkoutActivity;

    public ReviewRequestListener(ReviewManager reviewManager, CheckoutActivityV2 checkoutActivityV2) {
        this.reviewManager = reviewManager;
        this.activity = checkoutActivityV2;
        this.manager = reviewManager;
        this.checkoutActivity = null;
    }

    public ReviewRequestListener(ReviewManager manager, CheckoutActivity checkoutActivity) {
        this.manager = manager;
        this.checkoutActivity = checkoutActivity;
        this.reviewManager = manager;
        this.activity = null;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "request");
        // checkoutActivity is set only by the second constructor, so the code below runs only with
        // the V2 activity present.
        if (this.checkoutActivity != null) {
            onCheckoutReviewRequest(task);
            return;
        }
        if (task.isSuccessful()) {
            timber.log.Timber.d("Review request was successful - starting flow");
            Object result = task.getResult();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "request.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            // The review flow is launched on the V2 activity, and ReviewFlowCallback receives that
            // same activity to act once the flow completes.
            Task<Void> flowTask = this.reviewManager.launchReviewFlow(this.activity, reviewInfo);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowTask, "manager.launchReviewFlow(this, reviewInfo)");
            flowTask.addOnCompleteListener(new ReviewFlowCallback(this.activity));
            return;
        }
        timber.log.Timber.d("Review request was not successful");
        // Completion goes through a static method that takes the V2 activity as its argument.
        CheckoutActivityV2.completeCheckout(this.activity);
    }

    private void onCheckoutReviewRequest(Task<ReviewInfo> request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        if (request.isSuccessful()) {
            timber.log.Timber.d("Review request was successful - starting flow");
            // The result is read only after isSuccessful, since a failed task has no ReviewInfo to
            // return.
            ReviewInfo reviewInfo = (ReviewInfo) request.getResult();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reviewInfo, "request.result");
            Task<Void> flow = manager.launchReviewFlow(checkoutActivity, reviewInfo);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(this, reviewInfo)");
            // ReviewFinishedListener takes the older checkout activity, which receives control
            // once the review flow completes.
            flow.addOnCompleteListener(new ReviewFinishedListener(checkoutActivity));
        } else {
            timber.log.Timber.d("Review request was not successful");
            checkoutActivity.completeCheckout();
        }
    }
}
