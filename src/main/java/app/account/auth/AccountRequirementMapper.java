package app.account.auth;

import c0.d.v.Function;
import c0.d.w.e.c.ObservableJust;
import e0.Unit;
import timber.log.Timber;
import z.f.x0.f0.d.Intrinsics;

/**
 * After login, decides whether the customer record must be fetched.
 */
public final class AccountRequirementMapper implements Function {
    public final LoginFragment loginFragment;

    @Override
    public Object apply(Object o) {
        Intrinsics.k((Unit) o, "it");
        // Any one of these is enough: the app requires an account, requires login, or configures a
        // profile screen.
        if (this.loginFragment.getAppConfig().getInfo().requiresAccount || this.loginFragment.getAppConfig().getInfo().requiresLogin || this.loginFragment.getAppConfig().getInfo().screens.containsKey("profile")) {
            Timber.c("Account is required - fetching customer record");
            CustomerAccountService customerAccountService = this.loginFragment.customerService;
            if (customerAccountService != null) {
                return customerAccountService.fetchCustomer().x(3L).u(CustomerLoadMapper.INSTANCE);
            }
            Intrinsics.r("customerService");
            throw null;
        }
        Timber.c("Account is not required - not fetching customer record");
        Unit unit2 = Unit.a;
        // Emits a single Unit at once, so the chain goes on without a network call.
        return new ObservableJust<>(unit2);
    }

    public AccountRequirementMapper(LoginFragment loginFragment2) {
        this.loginFragment = loginFragment2;
    }
}
