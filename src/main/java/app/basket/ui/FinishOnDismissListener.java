/*
 * Dialog button handler for CreditCheckoutReviewActivity: it dismisses the dialog and then
 * finishes the activity, whichever button was pressed.
 */
package app.basket.ui;

import android.content.DialogInterface;

import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

public final class FinishOnDismissListener implements DialogInterface.OnClickListener {
    public final CreditCheckoutReviewActivity activity;

    public FinishOnDismissListener(CreditCheckoutReviewActivity creditCheckoutReviewActivity) {
        this.activity = creditCheckoutReviewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
