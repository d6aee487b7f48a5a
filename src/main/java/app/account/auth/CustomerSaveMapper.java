package app.account.auth;

import com.dorravex.model.Customer;

import c0.d.v.Function;
import e0.Unit;
import z.f.x0.f0.d.Intrinsics;

/**
 * Discards the Customer and returns Unit, passing on only that a value arrived.
 */
public final class CustomerSaveMapper implements Function {
    public static final CustomerSaveMapper INSTANCE = new CustomerSaveMapper();

    @Override
    public Object apply(Object obj) {
        Customer customer = (Customer) obj;
        Intrinsics.k(customer, "it");
        return Unit.a;
    }
}
