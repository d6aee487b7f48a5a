/*
 * Click action for the help entry. It launches the hrefHelp link from the app config through the
 * button linker and does not log the click.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelpClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        presenter.getButtonLinker().launchButtonLinkAction(presenter.getAppConfig().config().hrefHelp);
        return Unit.INSTANCE;
    }

    public HelpClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
