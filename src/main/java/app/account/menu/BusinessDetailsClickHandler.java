/*
 * Click action for the business details entry. It pushes a new details fragment onto the
 * presenter's router.
 */
package app.account.menu;

import app.account.BusinessDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BusinessDetailsClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        // Navigation is pushed before the click is logged; the other handlers here log first.
        presenter.getRouter().pushFragment(new BusinessDetailsFragment());
        Object[] args = new Object[0];
        timber.log.Timber.d("Clicked business_details", args);
        return Unit.INSTANCE;
    }

    public BusinessDetailsClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
