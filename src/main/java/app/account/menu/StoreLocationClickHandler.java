package app.account.menu;

import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class StoreLocationClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked store location", args);
        // Opens the same secondary fragment as the currency and language handlers. Only the logged
        // message tells them apart.
        presenter.getRouter().openSecondaryFragment();
        return Unit.INSTANCE;
    }

    public StoreLocationClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
