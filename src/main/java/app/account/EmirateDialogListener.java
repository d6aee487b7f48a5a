/*
 * Fills the emirate field with the suggestion the user picked from a list dialog, using the tapped
 * item index.
 */
package app.account;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.lebs.android.R;
import com.dorravex.android.ui.account.AddressView;

public final class EmirateDialogListener implements DialogInterface.OnClickListener {
    public final String[] suggestions;
    public final AddressView addressView;

    public EmirateDialogListener(String[] suggestions, AddressView addressView) {
        this.suggestions = suggestions;
        this.addressView = addressView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((TextInputEditText) this.addressView.findViewById(R.id.emirateEditText)).setText(kotlin.collections.ArraysKt.getOrNull(this.suggestions, i));
    }
}
