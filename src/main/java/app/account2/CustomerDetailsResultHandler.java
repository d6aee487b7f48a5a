/*
 * Callback for the customer-details query that turns the GraphCallResult into one event on the
 * emitter. On success it emits a CustomerDetails built from the customer's first name, last name
 * and email; on failure it signals a RuntimeException with the failure message.
 * CustomerDetailsSource creates one per subscription.
 */
package app.account2;

import app.account.CustomerDetails;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.Storefront;

import io.reactivex.FlowableEmitter;

public final class CustomerDetailsResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlowableEmitter<CustomerDetails> emitter;

    public CustomerDetailsResultHandler(FlowableEmitter<CustomerDetails> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((GraphCallResult) obj);
    }

    public kotlin.Unit invoke(GraphCallResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        // Result types other than Success and Failure emit nothing.
        if (result instanceof GraphCallResult.Success) {
            Storefront.QueryRoot queryRoot = (Storefront.QueryRoot) ((GraphCallResult.Success) result).getResponse().getData();
            Storefront.Customer customer = queryRoot == null ? null : queryRoot.getCustomer();
            // Missing values fall back to empty strings
            String firstName = customer == null ? null : (String) customer.get("firstName");
            if (firstName == null) {
                firstName = "";
            }
            String lastName = customer == null ? null : (String) customer.get("lastName");
            if (lastName == null) {
                lastName = "";
            }
            String emailAddress = customer == null ? null : (String) customer.get("email");
            if (emailAddress == null) {
                emailAddress = "";
            }
            CustomerDetails customerDetails = new CustomerDetails(firstName, lastName, emailAddress);
            this.emitter.onNext(customerDetails);
        } else if (result instanceof GraphCallResult.Failure) {
            FlowableEmitter<CustomerDetails> failedEmitter = this.emitter;
            RuntimeException runtimeException = new RuntimeException("Query customer details graph call result was a failure: " + ((GraphCallResult.Failure) result).getError().getMessage());
            // If the downstream has already terminated or been cancelled, tryOnError returns false
            // and the exception goes to RxJavaPlugins instead.
            if (!failedEmitter.tryOnError(runtimeException)) {
                io.reactivex.plugins.RxJavaPlugins.onError(runtimeException);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
