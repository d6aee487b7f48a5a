/*
 * Click action for the wishlist entry. It logs the click and calls the router's openHome, not a
 * wishlist-specific screen.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WishlistClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked wishlist", args);
        presenter.getRouter().openHome();
        return Unit.INSTANCE;
    }

    public WishlistClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
