/*
 * Handles a failed credit checkout by logging the error and turning off the continue button's
 * loading state; the user stays on the review screen.
 */
package app.basket.ui;

import com.lebs.android.R;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.common.widget.VennButton;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class CreditCheckoutErrorHandler implements Consumer<Throwable> {
    public final CreditCheckoutReviewActivity activity;

    public CreditCheckoutErrorHandler(CreditCheckoutReviewActivity creditCheckoutReviewActivity) {
        this.activity = creditCheckoutReviewActivity;
    }

    @Override
    public void accept(Throwable th) {
        Timber.e(th);
        ((VennButton) this.activity.findViewById(R.id.continueButton)).setLoading(false);
    }
}
