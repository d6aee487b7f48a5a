package app.account.menu;

import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class PhoneClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked phone link", args);
        // The link is read from the config on each click, so a config refreshed after construction
        // is still used.
        presenter.getButtonLinker().launchButtonLinkAction(presenter.getAppConfig().config().mobileLink);
        return Unit.INSTANCE;
    }

    public PhoneClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
