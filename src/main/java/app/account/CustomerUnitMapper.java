/*
 * Discards a fetched customer and emits Unit, so a customer fetch can act as a plain completion
 * signal; one shared instance is reused.
 */
package app.account;

import com.dorravex.model.Customer;

import io.reactivex.functions.Function;
import kotlin.Unit;

public final class CustomerUnitMapper implements Function<Customer, Unit> {
    public static final CustomerUnitMapper INSTANCE = new CustomerUnitMapper();

    @Override
    public final Unit apply(Customer customer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customer, "it");
        return Unit.INSTANCE;
    }
}
