/*
 * Click action for the store location entry. It logs the click and opens the router's secondary
 * fragment, as the currency and language handlers do.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreLocationClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked store location", args);
        presenter.getRouter().openSecondaryFragment();
        return Unit.INSTANCE;
    }

    public StoreLocationClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
