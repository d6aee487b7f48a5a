/*
 * Click action that pushes a new AboutYouFragment onto the presenter's router. It does not log the
 * click.
 */
package app.account.menu;

import app.account.AboutYouFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenFragmentClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountFragment2 presenter;

    @Override
    public Unit invoke() {
        presenter.getRouter().pushFragment(new AboutYouFragment());
        return Unit.INSTANCE;
    }

    public OpenFragmentClickHandler(AccountFragment2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
