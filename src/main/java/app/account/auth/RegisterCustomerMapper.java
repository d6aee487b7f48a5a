/*
 * Reduces the customer record at the end of a registration chain to Unit. The record was already
 * saved to preferences further up, so callers only need the completion signal.
 */
package app.account.auth;

import com.dorravex.model.Customer;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterCustomerMapper implements Function {
    public static final RegisterCustomerMapper INSTANCE = new RegisterCustomerMapper();

    @Override
    public Object apply(Object obj) {
        Customer customer = (Customer) obj;
        Intrinsics.checkNotNullParameter(customer, "it");
        return Unit.INSTANCE;
    }
}
