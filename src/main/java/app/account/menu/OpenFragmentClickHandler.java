package app.account.menu;

import app.account.AboutYouFragment;
import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class OpenFragmentClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        // Pushes the about-you screen directly with no logging, building a new instance on every
        // click.
        presenter.getRouter().pushFragment(new AboutYouFragment());
        return Unit.INSTANCE;
    }

    public OpenFragmentClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
