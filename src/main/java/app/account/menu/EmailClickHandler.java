/*
 * Click action for the email entry. It logs the click and passes the emailLink from the
 * presenter's info config to the button linker, which launches that link action.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked email", args);
        presenter.getButtonLinker().launchButtonLinkAction(presenter.getVennConfig().getInfo().emailLink);
        return Unit.INSTANCE;
    }

    public EmailClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
