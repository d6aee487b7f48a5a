/*
 * Handles OK on the credit success dialog. It dismisses the dialog, opens the order's URL through
 * the activity's router if the URL is not empty, and finishes the activity in every case.
 */
package app.basket.ui;

import android.content.DialogInterface;

import com.lebs.android.R;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

import app.homepage.Navigator;
import kotlin.jvm.internal.Intrinsics;

public final class CreditSuccessDialogListener implements DialogInterface.OnClickListener {
    public final String url;
    public final CreditCheckoutReviewActivity activity;

    public CreditSuccessDialogListener(String str, CreditCheckoutReviewActivity creditCheckoutReviewActivity) {
        this.url = str;
        this.activity = creditCheckoutReviewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
        // An empty URL skips the web page and only finishes; the URL must not be null, because its
        // length is read here.
        if (this.url.length() > 0) {
            CreditCheckoutReviewActivity creditCheckoutReviewActivity = this.activity;
            Navigator navigator = creditCheckoutReviewActivity.router;
            if (navigator != null) {
                navigator.openWebPage(this.url, false, creditCheckoutReviewActivity.getString(R.string.success), true);
            } else {
                // A null router throws, naming it, before finish is reached, so the activity stays
                // open.
                Intrinsics.throwUninitializedPropertyAccessException("router");
                throw null;
            }
        }
        this.activity.finish();
    }
}
