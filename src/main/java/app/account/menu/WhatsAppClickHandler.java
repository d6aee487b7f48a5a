package app.account.menu;

import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class WhatsAppClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked whatsapp", args);
        // The link is read from the config at click time, not at construction, so later config
        // changes apply.
        presenter.getButtonLinker().launchButtonLinkAction(presenter.getAppConfig().config().whatsAppLink);
        return Unit.INSTANCE;
    }

    public WhatsAppClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
