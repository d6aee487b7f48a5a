/*
 * Click action for the phone entry. It logs the click and passes the profilePhoneLink from the
 * presenter's info config to the button linker, which launches that link action.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked phone link", args);
        presenter.getButtonLinker().launchButtonLinkAction(presenter.getVennConfig().getInfo().profilePhoneLink);
        return Unit.INSTANCE;
    }

    public PhoneClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
