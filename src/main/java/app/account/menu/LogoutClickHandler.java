package app.account.menu;

import app.account.ToolbarStyle;
import e0.Unit;
import e0.w.b.Function0;
import e0.w.c.Lambda;

public final class LogoutClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        l0.a.a.c.a("Clicked logout", args);
        // Cached data is cleared before either navigation path, so both paths start without it.
        presenter.cachedDataClearer.reset();
        if (presenter.getAppConfig().config().hasClosedApp) {
            presenter.getRouter().restartAppAtSplash();
        } else {
            // valueOf throws if the stored value is null or does not exactly match a ToolbarStyle
            // constant name.
            presenter.mainActivityRouter.initToolbarType(ToolbarStyle.valueOf((String) presenter.toolbarType.getValue()));
        }
        return Unit.INSTANCE;
    }

    public LogoutClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
