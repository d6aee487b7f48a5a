/*
 * Handles checkout completion on the basket screen. It empties the basket in both branches before
 * any review step, and only when reviews are allowed does it request a review flow from the host
 * activity, whose result goes to ReviewFlowLauncher.
 */
package app.basket.ui;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import app.base.BaseActivity;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewPromptConsumer implements Consumer<Unit> {
    public final BasketFragment fragment;

    public ReviewPromptConsumer(BasketFragment basketFragment) {
        this.fragment = basketFragment;
    }

    @Override
    public void accept(Unit unit) {
        if (this.fragment.getVennConfig().getInfo().doNotAskForAndroidReviews) {
            this.fragment.emptyBasket();
            return;
        }
        this.fragment.emptyBasket();
        BasketFragment basketFragment = this.fragment;
        // A null navigationHost throws naming baseActivity, but only after the basket has already
        // been emptied.
        BaseActivity baseActivity = basketFragment.navigationHost;
        if (baseActivity != null) {
            ReviewManager manager = ReviewManagerFactory.create(baseActivity);
            Task<ReviewInfo> task = manager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
            task.addOnCompleteListener(new ReviewFlowLauncher(manager, basketFragment));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        throw null;
    }
}
