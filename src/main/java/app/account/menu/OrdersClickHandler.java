package app.account.menu;

import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class OrdersClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked orders", args);
        // Goes to the router's primary fragment instead of pushing a separate orders screen.
        presenter.getRouter().openPrimaryFragment();
        return Unit.INSTANCE;
    }

    public OrdersClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
