/*
 * Negative button of the store confirmation dialog: reselects the current country in the spinner,
 * then dismisses the dialog.
 */
package app.account;

import android.content.DialogInterface;

public final class StoreCancelListener implements DialogInterface.OnClickListener {
	public final SettingsFragment owner;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.owner.selectCurrentCountry();
		dialogInterface.dismiss();
	}

	public StoreCancelListener(SettingsFragment owner) {
		this.owner = owner;
	}
}
