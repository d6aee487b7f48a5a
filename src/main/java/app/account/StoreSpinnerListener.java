/*
 * Reacts to a pick in the store location spinner: when the locale manager says the chosen country
 * needs a switch, it asks for confirmation and hands the choice to StoreConfirmListener or
 * StoreCancelListener.
 */
package app.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.lebs.android.R;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoreSpinnerListener
    implements
        AdapterView.OnItemSelectedListener {
  public final List<String> countryCodes;

  public final SettingsFragment owner;

  public final List<String> countryNames;

  @Override
  public void onItemSelected(@Nullable AdapterView<?> adapterView, @Nullable View view, int i, long l) {
      List<String> codes = this.countryCodes;
      // The code is read at the current selected position of the fragment's storeLocationSpinner,
      // rather than at the callback position i.
      View fragmentView = this.owner.getView();
      // getOrNull gives null for a position beyond countryCodes, which skips both the switch check
      // and the dialog.
      String selectedCountry = CollectionsKt.getOrNull(codes,
          ((Spinner)(fragmentView == null ? null : fragmentView.findViewById(R.id.storeLocationSpinner)))
          .getSelectedItemPosition());
      boolean isCountrySwitchNeeded = false;
      if (selectedCountry != null) {
        isCountrySwitchNeeded = this.owner.getLocaleUtil().isCountrySwitchNeeded(selectedCountry);
      }

      boolean isSwitchNeeded = isCountrySwitchNeeded;
      if (isSwitchNeeded && selectedCountry != null) {
        AlertDialog.Builder b = new AlertDialog.Builder(this.owner.requireContext());
        // The label comes from countryNames at the callback position i, so both lists must line up
        // by index.
        String title = this.owner.getString(R.string.confirm_store_change,
            this.countryNames.get(i));
        Intrinsics.checkNotNullExpressionValue(title,
            "getString(R.string.confirm_store_change, countryNames[position])");
        b.setTitle(R.string.title_are_you_sure)
            .setMessage((CharSequence)title)
            .setPositiveButton(android.R.string.ok, new StoreConfirmListener(this.owner, selectedCountry))
            .setNegativeButton(android.R.string.cancel, new StoreCancelListener(this.owner))
            .show();
      }
  }

  @Override
  public void onNothingSelected(@Nullable AdapterView<?> adapterView) {
  }

  public StoreSpinnerListener(List<String> countryCodes,
      SettingsFragment owner,
      List<String> countryNames) {
    this.countryCodes = countryCodes;
    this.owner = owner;
    this.countryNames = countryNames;
  }
}
