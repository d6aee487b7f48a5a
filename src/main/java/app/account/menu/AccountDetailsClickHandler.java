/*
 * Click action for the account details menu entry. It logs the click, then asks the presenter's
 * router to show a new account details host fragment under a fixed tag string.
 */
package app.account.menu;

import app.account.details.AccountDetailsHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountDetailsClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked account_details", args);
        // A fresh host fragment is built on every click.
        presenter.getRouter().showFragment(new AccountDetailsHostFragment(), "AccountDetailsFragmentContainer");
        return Unit.INSTANCE;
    }

    public AccountDetailsClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
