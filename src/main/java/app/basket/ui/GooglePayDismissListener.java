/*
 * Dialog button handler for GooglePayCheckoutActivity: it dismisses the dialog and then finishes
 * the activity, whichever button was pressed.
 */
package app.basket.ui;

import android.content.DialogInterface;

import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;

public final class GooglePayDismissListener implements DialogInterface.OnClickListener {
    public final GooglePayCheckoutActivity activity;

    public GooglePayDismissListener(GooglePayCheckoutActivity googlePayCheckoutActivity) {
        this.activity = googlePayCheckoutActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
