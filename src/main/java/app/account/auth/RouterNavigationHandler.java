/*
 * Runs when the business registration step succeeds and restarts the main screen through the
 * fragment's router, the last step of sign-up. It throws if the fragment's router was never set.
 */
package app.account.auth;

import app.homepage.Navigator;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RouterNavigationHandler implements Consumer {
    public final BusinessRegistrationFragment fragment;

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        Navigator navigator = this.fragment.router;
        if (navigator != null) {
            navigator.restartMain();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
    }

    public RouterNavigationHandler(BusinessRegistrationFragment fragment2) {
        this.fragment = fragment2;
    }
}
