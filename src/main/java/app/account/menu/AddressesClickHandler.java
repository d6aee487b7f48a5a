/*
 * Click action for the addresses menu entry. It logs the click and pushes a new address fragment
 * onto the presenter's router.
 */
package app.account.menu;

import app.account.AccountAddressFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressesClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked addresses", args);
        presenter.getRouter().pushFragment(new AccountAddressFragment());
        return Unit.INSTANCE;
    }

    public AddressesClickHandler(AccountFragment2 presenter) {
        // Arity 0 passed to Lambda matches the no-argument invoke of Function0.
        super(0);
        this.presenter = presenter;
    }
}
