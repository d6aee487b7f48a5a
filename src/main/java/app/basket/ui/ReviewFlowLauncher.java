package app.basket.ui;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Takes the result of the basket screen's review-info request and starts the Play review flow.
 */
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
        // A failed request is only logged. The basket was emptied beforehand, so nothing else
        // needs undoing.
        if (request.isSuccessful()) {
            Timber.d("Review request was successful - starting flow");
            ReviewInfo result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            ReviewInfo reviewInfo = result;
            ReviewManager reviewManager = this.manager;
            BaseActivity baseActivity = this.fragment.baseActivity;
            if (baseActivity != null) {
                // Launching needs an activity, so an unset baseActivity throws instead. Completion
                // of the flow only logs, because the task does not say whether a dialog was shown.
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
}
