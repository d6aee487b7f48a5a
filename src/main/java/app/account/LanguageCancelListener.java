/*
 * Negative button of the language confirmation dialog: restores the spinner to the current
 * language, then dismisses the dialog.
 */
package app.account;

import android.content.DialogInterface;

public final class LanguageCancelListener
    implements
        android.content.DialogInterface.OnClickListener {
  public final SettingsFragment owner;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    this.owner.selectCurrentLanguage();
    dialogInterface.dismiss();
  }

  public LanguageCancelListener(SettingsFragment owner) {
    this.owner = owner;
  }
}
