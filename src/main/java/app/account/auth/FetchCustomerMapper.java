/*
 * Used inside flatMap to replace an incoming Unit signal with a fetch of the customer record.
 * Because fetchCustomer saves what it loads, downstream receives a record that is already in
 * preferences.
 */
package app.account.auth;

import com.dorravex.model.Customer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FetchCustomerMapper implements Function<Unit, Observable<Customer>> {
    public final CustomerAccountService customerService;

    @Override
    public Observable<Customer> apply(Unit o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return this.customerService.fetchCustomer();
    }

    public FetchCustomerMapper(CustomerAccountService customerAccountService) {
        this.customerService = customerAccountService;
    }
}
