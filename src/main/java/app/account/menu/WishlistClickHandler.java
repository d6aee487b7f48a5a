package app.account.menu;

import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class WishlistClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked wishlist", args);
        // Routes to the home screen. No separate wishlist screen is opened from here.
        presenter.getRouter().openHome();
        return Unit.INSTANCE;
    }

    public WishlistClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
