/*
 * Click action for the WeChat entry. It logs the click and passes the profileWeChatLink from the
 * presenter's info config to the button linker, which launches that link action.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeChatClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked wechat", args);
        presenter.getButtonLinker().launchButtonLinkAction(presenter.getVennConfig().getInfo().profileWeChatLink);
        return Unit.INSTANCE;
    }

    public WeChatClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
