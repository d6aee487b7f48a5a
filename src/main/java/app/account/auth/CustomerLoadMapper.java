package app.account.auth;

import com.dorravex.model.Customer;

import c0.d.v.Function;
import e0.Unit;
import z.f.x0.f0.d.Intrinsics;

/**
 * Maps the customer loaded after login to Unit and drops the customer data.
 */
public final class CustomerLoadMapper implements Function {
    public static final CustomerLoadMapper INSTANCE = new CustomerLoadMapper();

    @Override
    public Object apply(Object obj) {
        Customer customer = (Customer) obj;
        Intrinsics.k(customer, "it");
        return Unit.a;
    }
}
