/*
 * Runnable that rebinds the credit bar to the customer currently held in its shared preferences,
 * refreshing what it shows.
 */
package app.account;

import com.dorravex.android.ui.account.AvailableCreditBar;

public final class CreditBarRefresher implements Runnable {
  public final AvailableCreditBar creditBar;

  @Override
  public final void run() {
    AvailableCreditBar.bindCustomer(creditBar, creditBar.getVennSharedPreferences().getCustomer());
  }

  public CreditBarRefresher(AvailableCreditBar creditBar) {
    this.creditBar = creditBar;
  }
}
