/*
 * Reacts to a pick in the currency spinner: when the picked code differs from the active one it
 * asks for confirmation, and the dialog's buttons hand off to CurrencyConfirmListener to save and
 * reload or to CurrencyCancelListener to restore the spinner.
 */
package app.account;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.lebs.android.R;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import app.settings.AppSharedPreferences;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencySpinnerListener implements AdapterView.OnItemSelectedListener {
  /**
   * Parallel lists: currencyNames.get(i) must hold the label for currencyCodes.get(i).
   */
  public final List<String> currencyCodes;

  public final SettingsFragment owner;

  public final List<String> currencyNames;

  @Override
  public void onItemSelected(@Nullable AdapterView<?> adapterView, @Nullable View view, int i, long l) {
    // A position past the end of the code list gives null, which leaves isCurrencySwitchNeeded
    // false and shows no dialog.
    String selected = CollectionsKt.getOrNull(this.currencyCodes, i);
    boolean isCurrencySwitchNeeded = false;
    if (selected != null) {
      AppSharedPreferences preferences = this.owner.appSharedPreferences;
      // Requires the fragment's preferences to be set; otherwise this throws before any comparison
      // is made.
      if (preferences == null) {
        Intrinsics.throwUninitializedPropertyAccessException("appSharedPreferences");
      }

      // Picking the code that is already active, such as the item restored by the cancel listener,
      // changes nothing and shows no dialog.
      if (!Intrinsics.areEqual(selected, this.owner.currencySelectedService.getCurrencyCode())) {
        isCurrencySwitchNeeded = true;
      }
    }

    if (isCurrencySwitchNeeded) {
      AlertDialog.Builder b = new AlertDialog.Builder(this.owner.requireContext());
      String msg = this.owner.getString(R.string.confirm_currency_change,
          this.currencyNames.get(i));
      Intrinsics.checkNotNullExpressionValue(msg,
          "getString(R.string.confirm_currency_change, currencyNames[position])");
      b.setTitle(R.string.title_are_you_sure)
          .setMessage((CharSequence)msg)
          .setPositiveButton(android.R.string.ok, new CurrencyConfirmListener(this.owner, selected))
          .setNegativeButton(android.R.string.cancel, new CurrencyCancelListener(this.owner))
          .show();
    }
  }

  @Override
  public void onNothingSelected(@Nullable AdapterView<?> adapterView) {
  }

  public CurrencySpinnerListener(List<String> currencyCodes,
      SettingsFragment owner,
      List<String> currencyNames) {
    this.currencyCodes = currencyCodes;
    this.owner = owner;
    this.currencyNames = currencyNames;
  }
}
