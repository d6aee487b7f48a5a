package app.basket.ui;

import com.dorravex.android.ui.basket.CheckoutActivityV2;

/**
 * Receives the result of the in-app review request made during checkout.
 */
public final class ReviewRequestListener implements z.h.a.g.a.g.a<z.h.a.g.a.e.a> {
    public final k0.g0.a.d reviewManager;
    public final CheckoutActivityV2 activity;

    public ReviewRequestListener(k0.g0.a.d reviewManager, CheckoutActivityV2 checkoutActivityV2) {
        this.reviewManager = reviewManager;
        this.activity = checkoutActivityV2;
    }

    @Override
    public final void a(z.h.a.g.a.g.k<z.h.a.g.a.e.a> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "request");
        // If the request fails, the review is skipped and checkout completes at once. If it
        // succeeds, what happens next is left to ReviewFlowCallback.
        if (task.f()) {
            l0.a.a.c("Review request was successful - starting flow");
            Object result = task.e();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "request.result");
            // Only read on success, because a failed task has no usable result.
            z.h.a.g.a.e.a reviewInfo = (z.h.a.g.a.e.a) result;
            z.h.a.g.a.g.k flowTask = this.reviewManager.k(this.activity, reviewInfo);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowTask, "manager.launchReviewFlow(this, reviewInfo)");
            flowTask.c(new ReviewFlowCallback(this.activity));
            return;
        }
        l0.a.a.c("Review request was not successful");
        CheckoutActivityV2.completeCheckout(this.activity);
    }
}
