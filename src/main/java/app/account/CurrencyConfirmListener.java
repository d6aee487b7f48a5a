/*
 * Positive button of the currency confirmation dialog: closes it, saves the chosen currency code
 * in the fragment's preferences and reloads through the router.
 */
package app.account;

import android.content.DialogInterface;

import app.settings.AppSharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyConfirmListener implements android.content.DialogInterface.OnClickListener {
  public final SettingsFragment owner;
  public final String code;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    AppSharedPreferences preferences = this.owner.appSharedPreferences;
    if (preferences == null) {
      // Throws if the fragment's preferences were never set; the dialog is already dismissed by
      // then and nothing is saved.
      Intrinsics.throwUninitializedPropertyAccessException("appSharedPreferences");
    }

    preferences.setCurrencyCode(this.code);
    this.owner.getRouter().reload();
  }

  public CurrencyConfirmListener(SettingsFragment owner, String code) {
    this.owner = owner;
    this.code = code;
  }
}
