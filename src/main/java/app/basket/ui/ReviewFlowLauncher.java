/*
 * Holds two steps of the in-app review flow. The outer listener receives the review request made
 * from BasketFragment: on success it launches the flow on the fragment's host activity with the
 * manager that made the request, and ReviewFlowCompleteListener only logs when the flow ends. On
 * failure it only logs, and nothing else happens. The nested consumer does for CheckoutActivityV2
 * what CheckoutReviewHandler does for CheckoutActivity.
 */
package app.basket.ui;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dorravex.android.ui.basket.CheckoutActivityV2;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ReviewFlowLauncher implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final BasketFragment fragment;

    public ReviewFlowLauncher(ReviewManager reviewManager, BasketFragment basketFragment) {
        this.manager = reviewManager;
        this.fragment = basketFragment;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The result is read only after isSuccessful, because reading a failed task's result would
        // throw.
        if (request.isSuccessful()) {
            Timber.d("Review request was successful - starting flow");
            ReviewInfo result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            ReviewInfo reviewInfo = result;
            ReviewManager reviewManager = this.manager;
            // navigationHost is a late-set host activity; if it is null this throws naming
            // baseActivity, and no flow is launched.
            BaseActivity baseActivity = this.fragment.navigationHost;
            if (baseActivity != null) {
                Task<Void> task = reviewManager.launchReviewFlow(baseActivity, reviewInfo);
                Intrinsics.checkNotNullExpressionValue(task, "manager.launchReviewFlow(baseActivity, reviewInfo)");
                task.addOnCompleteListener(ReviewFlowCompleteListener.INSTANCE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
            throw null;
        }
        Timber.d("Review request was not successful");
    }

    /**
     * Completes checkout at once when review prompts are disabled. Otherwise it requests a review flow
     * and hands the result to ReviewRequestListener.
     */
    public static final class ReviewFlowLauncher2 implements io.reactivex.functions.Consumer<Object> {

        public final CheckoutActivityV2 activity;

        public ReviewFlowLauncher2(CheckoutActivityV2 activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Object o) {
            // The flag is read from the activity's config on every call, so each completion
            // follows the current setting.
            if (activity.vennConfig.getInfo().doNotAskForAndroidReviews) {
                CheckoutActivityV2.completeCheckout(activity);
            } else {
                // The local variable holds the same activity as the field; the manager is made per
                // call and passed on with it.
                CheckoutActivityV2 activity = this.activity;
                ReviewManager manager = com.google.android.play.core.review.ReviewManagerFactory.create(activity);
                Task<ReviewInfo> reviewRequest = manager.requestReviewFlow();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reviewRequest, "manager.requestReviewFlow()");
                reviewRequest.addOnCompleteListener(new ReviewRequestListener(manager, activity));
            }
        }
    }
}
