package app.basket.ui;

import com.dorravex.android.ui.basket.CheckoutActivity;

/**
 * Acts on the result of a review request. Success launches the review flow. Failure completes
 * checkout straight away.
 */
public final class ReviewRequestListener implements z.h.a.g.a.g.a<z.h.a.g.a.e.a> {

    public final k0.g0.a.d manager;
    public final CheckoutActivity checkoutActivity;

    public ReviewRequestListener(k0.g0.a.d manager, CheckoutActivity checkoutActivity) {
        this.manager = manager;
        this.checkoutActivity = checkoutActivity;
    }

    @Override
    public final void a(z.h.a.g.a.g.k<z.h.a.g.a.e.a> request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        if (request.f()) {
            l0.a.a.c("Review request was successful - starting flow");
            z.h.a.g.a.e.a reviewInfo = (z.h.a.g.a.e.a) request.e();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reviewInfo, "request.result");
            z.h.a.g.a.g.k flow = manager.k(checkoutActivity, reviewInfo);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(this, reviewInfo)");
            // ReviewFinishedListener receives the end of the flow. Checkout is not completed here
            // on this path.
            flow.c(new ReviewFinishedListener(checkoutActivity));
        } else {
            l0.a.a.c("Review request was not successful");
            // A failed request still completes checkout, so the review prompt does not hold up the
            // order.
            CheckoutActivity.completeCheckout(checkoutActivity);
        }
    }
}
