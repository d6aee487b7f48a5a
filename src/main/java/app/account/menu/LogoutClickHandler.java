/*
 * Logout action. It logs the click and resets the shared state, then either restarts the app at
 * the splash screen or shows the account login screen.
 */
package app.account.menu;

import app.account.ToolbarStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked logout", args);
        // Reset runs first in both branches, before any navigation.
        presenter.getSharedState().reset();
        // When the config's hasClosedApp flag is set, the app restarts at the splash screen.
        // Otherwise login is shown.
        if (presenter.getAppConfig().config().hasClosedApp) {
            presenter.getRouter().restartAppAtSplash();
        } else {
            // ToolbarStyle.valueOf throws IllegalArgumentException when the toolbar type string
            // matches no constant name.
            presenter.getNavigationHelper().showAccountLogin(ToolbarStyle.valueOf(presenter.getToolbarType()));
        }
        return Unit.INSTANCE;
    }

    public LogoutClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
