/*
 * Stateless shared listener for the end of the basket screen's review flow. It only logs, since
 * the basket was already emptied before the review was requested.
 */
package app.basket.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
    public static final ReviewFlowCompleteListener INSTANCE = new ReviewFlowCompleteListener();

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "$noName_0");
        Timber.d("Finished review flow");
    }
}
