package app.account.auth;

import com.dorravex.model.Customer;

import c0.d.v.Function;
import e0.Unit;
import z.f.x0.f0.d.Intrinsics;

/**
 * Reduces the customer fetched after registration to Unit and drops the Customer itself.
 */
public final class RegisterCustomerMapper implements Function {
    public static final RegisterCustomerMapper INSTANCE = new RegisterCustomerMapper();

    @Override
    public Object apply(Object obj) {
        Customer customer = (Customer) obj;
        Intrinsics.k(customer, "it");
        return Unit.a;
    }
}
