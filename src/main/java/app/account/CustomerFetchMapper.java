/*
 * Decides after a login step whether a customer record must be loaded, and either way emits a
 * single Unit so the chain continues.
 */
package app.account;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.Unit;

public final class CustomerFetchMapper implements Function<Unit, Observable<Unit>> {
    public final ShopifyLoginUseCase loginUseCase;

    public CustomerFetchMapper(ShopifyLoginUseCase shopifyLoginUseCase) {
        this.loginUseCase = shopifyLoginUseCase;
    }

    @Override
    public final Observable<Unit> apply(Unit unit) {
        Observable observable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "it");
        // Either flag is enough: with accounts required or merely enabled, the customer is
        // fetched.
        if (this.loginUseCase.vennConfig.getInfo().accountRequired || this.loginUseCase.vennConfig.getInfo().accountsEnabled) {
            timber.log.Timber.d("Account is required - fetching customer record");
            // retry(3) resubscribes up to three times after an error, so there are at most four
            // fetch attempts before the error passes downstream.
            observable = this.loginUseCase.customerService.fetchCustomer().retry(3L).map(CustomerUnitMapper.INSTANCE);
        } else {
            timber.log.Timber.d("Account is not required - not fetching customer record");
            // With accounts off, an already-completed single Unit is emitted and no network call
            // is made.
            observable = new ObservableJust<>(Unit.INSTANCE);
        }
        return observable;
    }
}
