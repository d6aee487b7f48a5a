/*
 * Handles a tap in the business type dialog by copying the chosen entry of businessTypes into the
 * fragment's business type field.
 */
package app.account.auth;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.lebs.android.R;

public final class BusinessTypeSelectListener implements DialogInterface.OnClickListener {
    public final String[] businessTypes;
    public final BusinessRegistrationFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // getOrNull turns an index outside the array into null instead of throwing, and setting
        // null text leaves the field empty.
        String businessType = kotlin.collections.ArraysKt.getOrNull(this.businessTypes, i);
        View view = this.fragment.getView();
        ((TextInputEditText) (view == null ? null : view.findViewById(R.id.businessTypeEditText))).setText(businessType);
    }

    public BusinessTypeSelectListener(String[] strArr, BusinessRegistrationFragment fragment2) {
        this.businessTypes = strArr;
        this.fragment = fragment2;
    }
}
