/*
 * Reduces the customer returned by registerAccount to Unit after the business registration has
 * been saved, so the screen learns only that registration succeeded.
 */
package app.account.auth;

import com.dorravex.model.Customer;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerToUnitMapper implements Function {
    public static final CustomerToUnitMapper INSTANCE = new CustomerToUnitMapper();

    @Override
    public Object apply(Object obj) {
        Customer customer = (Customer) obj;
        Intrinsics.checkNotNullParameter(customer, "it");
        return Unit.INSTANCE;
    }
}
