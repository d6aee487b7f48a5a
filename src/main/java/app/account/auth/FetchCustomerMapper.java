package app.account.auth;

import c0.d.v.Function;
import e0.Unit;
import z.f.x0.f0.d.Intrinsics;

/**
 * Turns a Unit event into a new customer fetch, which also saves the result to preferences.
 */
public final class FetchCustomerMapper implements Function {
    public final CustomerAccountService customerService;

    @Override
    public Object apply(Object o) {
        Intrinsics.k((Unit) o, "it");
        return this.customerService.fetchCustomer();
    }

    public FetchCustomerMapper(CustomerAccountService customerAccountService) {
        this.customerService = customerAccountService;
    }
}
