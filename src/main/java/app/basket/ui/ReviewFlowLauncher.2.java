package app.basket.ui;

import com.dorravex.android.ui.basket.CheckoutActivityV2;

/**
 * Completes checkout at once when review prompts are disabled. Otherwise it requests a review flow
 * and hands the result to ReviewRequestListenerV2.
 */
public final class ReviewFlowLauncher implements c0.d.v.e {

    public final CheckoutActivityV2 activity;

    public ReviewFlowLauncher(CheckoutActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        if (activity.getVennConfig().getFeatures().reviewPromptDisabled) {
            CheckoutActivityV2.completeCheckout(activity);
        } else {
            CheckoutActivityV2 activity = this.activity;
            k0.g0.a.d manager = z.h.a.e.h.g.a.a(activity);
            z.h.a.g.a.g.k reviewRequest = manager.m();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reviewRequest, "manager.requestReviewFlow()");
            reviewRequest.c(new ReviewRequestListenerV2(manager, activity));
        }
    }
}
