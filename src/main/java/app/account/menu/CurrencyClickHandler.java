package app.account.menu;

import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class CurrencyClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked currency", args);
        // Shares the secondary fragment target with the store location and language handlers. Only
        // the log text differs.
        presenter.getRouter().openSecondaryFragment();
        return Unit.INSTANCE;
    }

    public CurrencyClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
