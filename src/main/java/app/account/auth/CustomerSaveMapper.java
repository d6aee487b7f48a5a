/*
 * Maps a customer to Unit, so a chain that ends in a customer can report plain completion to
 * callers that ignore the record.
 */
package app.account.auth;

import com.dorravex.model.Customer;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerSaveMapper implements Function<Customer, Unit> {
    public static final CustomerSaveMapper INSTANCE = new CustomerSaveMapper();

    @Override
    public Unit apply(Customer customer) {
        Intrinsics.checkNotNullParameter(customer, "it");
        return Unit.INSTANCE;
    }
}
