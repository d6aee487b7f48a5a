package app.account.menu;

import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class WeChatClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked wechat", args);
        // The link is read from the config on every click, so a refreshed config takes effect
        // without rebuilding.
        presenter.getButtonLinker().launchButtonLinkAction(presenter.getAppConfig().config().wechatLink);
        return Unit.INSTANCE;
    }

    public WeChatClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
