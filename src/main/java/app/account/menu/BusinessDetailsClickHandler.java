package app.account.menu;

import app.account.BusinessDetailsFragment;
import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class BusinessDetailsClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        // Unlike most handlers here, navigation runs before the click is logged.
        presenter.getRouter().pushFragment(new BusinessDetailsFragment());
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked business_details", args);
        return Unit.INSTANCE;
    }

    public BusinessDetailsClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
