/*
 * Click action that pushes a new AuctionBidsFragment onto the presenter's router. It does not log
 * the click.
 */
package app.account.menu;

import app.account.AuctionBidsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenRewardsClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        presenter.getRouter().pushFragment(new AuctionBidsFragment());
        return Unit.INSTANCE;
    }

    public OpenRewardsClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
