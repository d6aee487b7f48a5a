/*
 * Turns a loaded customer into Unit, so the login account check only learns that the fetch
 * succeeded, not what it returned.
 */
package app.account.auth;

import com.dorravex.model.Customer;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerLoadMapper implements Function {
    public static final CustomerLoadMapper INSTANCE = new CustomerLoadMapper();

    @Override
    public Object apply(Object obj) {
        Customer customer = (Customer) obj;
        Intrinsics.checkNotNullParameter(customer, "it");
        return Unit.INSTANCE;
    }
}
