/*
 * Function reference bound to an AccountViewModel. It forwards a clicked link config as an
 * OpenLink action on the view model's actions channel and ignores null configs.
 */
package app.account.screen;

import com.dorravex.model.config.LinkConfig;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.account.details.state.AccountAction;
import app.account.details.state.AccountViewModel;

public final class LinkClickHandler extends FunctionReferenceImpl implements Function1 {
    public LinkClickHandler(AccountViewModel accountViewModel) {
        // The view model passed as receiver is read back in invoke. The name and signature strings
        // identify onLinkClicked taking a LinkConfig.
        super(1, accountViewModel, AccountViewModel.class, "onLinkClicked", "onLinkClicked(Lcom/dorravex/model/config/LinkConfig;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        LinkConfig config = (LinkConfig) o;
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        Objects.requireNonNull(accountViewModel);
        // A null config sends nothing, and the call still returns Unit.
        if (config != null) {
            accountViewModel.actions.send(new AccountAction.OpenLink(config));
        }
        return Unit.INSTANCE;
    }
}
