/*
 * Click action for the language entry. It logs the click and opens the router's secondary
 * fragment, the same router call the currency handler makes.
 */
package app.account.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked language", args);
        presenter.getRouter().openSecondaryFragment();
        return Unit.INSTANCE;
    }

    public LanguageClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
