package app.account.auth;

import com.dorravex.model.Customer;

import c0.d.v.Function;
import e0.Unit;
import z.f.x0.f0.d.Intrinsics;

/**
 * Discards the Customer and returns Unit, so later steps only see that this step finished.
 */
public final class CustomerToUnitMapper implements Function {
    public static final CustomerToUnitMapper INSTANCE = new CustomerToUnitMapper();

    @Override
    public Object apply(Object obj) {
        Customer customer = (Customer) obj;
        Intrinsics.k(customer, "it");
        return Unit.a;
    }
}
