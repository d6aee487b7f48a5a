/*
 * Action run for the logout entry. It logs the user session out first, then sends one navigation
 * event whose destination depends on the config's restartAfterLogout flag.
 */
package app.account.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.account.details.state.AccountAction;
import app.account.details.state.AccountViewModel;

public final class LogoutAction extends Lambda implements Function0 {
    public final AccountViewModel viewModel;

    public LogoutAction(AccountViewModel accountViewModel) {
        super(0);
        this.viewModel = accountViewModel;
    }

    @Override
    public Object invoke() {
        AccountViewModel accountViewModel = this.viewModel;
        // The session is logged out before the navigation event is sent.
        accountViewModel.userSession.logOut();
        // restartAfterLogout true selects ResetDestination, and false selects ToolbarDestination.
        // The config is read each time the action runs.
        accountViewModel.actions.send(accountViewModel.configProvider.getConfig().restartAfterLogout
                ? new AccountAction.NavigationEvent(AccountAction.NavigationEvent.Destination.ResetDestination.INSTANCE)
                : new AccountAction.NavigationEvent(AccountAction.NavigationEvent.Destination.ToolbarDestination.INSTANCE));
        return Unit.INSTANCE;
    }
}
