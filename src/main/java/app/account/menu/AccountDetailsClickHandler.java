package app.account.menu;

import app.account.details.AccountDetailsHostFragment;
import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class AccountDetailsClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked account_details", args);
        // Uses showFragment with a fixed tag rather than pushFragment. The tag names this
        // container for the router.
        presenter.getRouter().showFragment(new AccountDetailsHostFragment(), "AccountDetailsFragmentContainer");
        return Unit.INSTANCE;
    }

    public AccountDetailsClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
