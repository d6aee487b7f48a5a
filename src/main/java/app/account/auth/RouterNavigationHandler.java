package app.account.auth;

import app.homepage.Navigator;
import c0.d.v.Consumer;
import e0.Unit;
import z.f.x0.f0.d.Intrinsics;

/**
 * Takes a Unit event and restarts the main screen through the fragment's router. The event value
 * itself is never read.
 */
public final class RouterNavigationHandler implements Consumer {
    public final BusinessRegistrationFragment fragment;

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        Navigator navigator = this.fragment.router;
        if (navigator != null) {
            navigator.restartMain();
        } else {
            Intrinsics.r("router");
            throw null;
        }
    }

    public RouterNavigationHandler(BusinessRegistrationFragment fragment2) {
        this.fragment = fragment2;
    }
}
