/*
 * Click action for the WhatsApp entry. It logs the click and passes the profileWhatsappLink from
 * the presenter's info config to the button linker, which launches that link action.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhatsAppClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked whatsapp", args);
        presenter.getButtonLinker().launchButtonLinkAction(presenter.getVennConfig().getInfo().profileWhatsappLink);
        return Unit.INSTANCE;
    }

    public WhatsAppClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
