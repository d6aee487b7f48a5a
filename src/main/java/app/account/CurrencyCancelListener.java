/*
 * Negative button of the currency confirmation dialog: puts the spinner back on the current
 * currency, then closes the dialog.
 */
package app.account;

import android.content.DialogInterface;

public final class CurrencyCancelListener
    implements
        android.content.DialogInterface.OnClickListener {
  public final SettingsFragment owner;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    this.owner.selectCurrentCurrency();
    dialogInterface.dismiss();
  }

  public CurrencyCancelListener(SettingsFragment owner) {
    this.owner = owner;
  }
}
