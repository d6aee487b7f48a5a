/*
 * Maps each incoming signal to the work login needs next. The customer record is loaded only when
 * the app config requires accounts, enables them, or has a "profile" screen. Otherwise a single
 * Unit is emitted at once, so the chain continues either way.
 */
package app.account.auth;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRequirementMapper implements Function<Unit, Observable<Unit>> {
    public final LoginFragment loginFragment;

    @Override
    public Observable<Unit> apply(Unit o) {
        Intrinsics.checkNotNullParameter(o, "it");
        if (this.loginFragment.getVennConfig().getInfo().accountRequired || this.loginFragment.getVennConfig().getInfo().accountsEnabled || this.loginFragment.getVennConfig().getInfo().screenConfigurations.containsKey("profile")) {
            Timber.d("Account is required - fetching customer record");
            CustomerAccountService customerAccountService = this.loginFragment.getLoginViewModel();
            if (customerAccountService != null) {
                // retry(3) resubscribes up to three more times, so a failing fetch is tried four
                // times before the error reaches the subscriber. The loaded record itself is
                // dropped for Unit.
                return customerAccountService.fetchCustomer().retry(3L).map(CustomerLoadMapper.INSTANCE);
            }
            Intrinsics.throwUninitializedPropertyAccessException("customerService");
            throw null;
        }
        Timber.d("Account is not required - not fetching customer record");
        Unit unit2 = Unit.INSTANCE;
        return new ObservableJust<>(unit2);
    }

    public AccountRequirementMapper(LoginFragment loginFragment2) {
        this.loginFragment = loginFragment2;
    }
}
