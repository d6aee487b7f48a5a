/*
 * Fills the business type field with the option the user taps in a choice dialog, looking the
 * label up by the tapped index.
 */
package app.account;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.lebs.android.R;

import kotlin.collections.ArraysKt;

public final class BusinessTypeDialogListener implements DialogInterface.OnClickListener {
  public final String[] businessTypes;
  public final BusinessDetailsFragment fragment;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int which = i;
    // getOrNull yields null for an index outside the array, such as 5 with three types, and
    // setText(null) then leaves the field empty.
    String businessType = ArraysKt.getOrNull(this.businessTypes, which);
    View fragmentView = this.fragment.getView();
    View findViewById =
        (fragmentView == null) ? (View) null :
            fragmentView.findViewById(R.id.businessTypeEditText);
    TextInputEditText editText = (TextInputEditText) findViewById;
    editText.setText((CharSequence)businessType);
  }

  public BusinessTypeDialogListener(String[] businessTypes,
      BusinessDetailsFragment fragment) {
    this.businessTypes = businessTypes;
    this.fragment = fragment;
  }
}
