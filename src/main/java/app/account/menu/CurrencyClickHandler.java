/*
 * Click action for the currency entry. It logs the click and opens the router's secondary
 * fragment.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrencyClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked currency", args);
        // The language and store location handlers call this same router method.
        presenter.getRouter().openSecondaryFragment();
        return Unit.INSTANCE;
    }

    public CurrencyClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
