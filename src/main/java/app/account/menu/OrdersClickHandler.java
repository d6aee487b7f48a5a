/*
 * Click action for the orders entry. It logs the click and opens the router's primary fragment.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrdersClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked orders", args);
        presenter.getRouter().openPrimaryFragment();
        return Unit.INSTANCE;
    }

    public OrdersClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
