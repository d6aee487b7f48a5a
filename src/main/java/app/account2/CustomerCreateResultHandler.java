/*
 * Callback for the customerCreate call that turns the GraphCallResult into one event on the
 * sign-up emitter: the new customer's id as a string on success, or a RuntimeException carrying
 * the failure message. ShopifyCreateAccountService treats an empty string as a missing customer.
 */
package app.account2;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import io.reactivex.FlowableEmitter;

public final class CustomerCreateResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlowableEmitter<String> emitter;

    public CustomerCreateResultHandler(FlowableEmitter<String> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped Function1 entry point casts and forwards, so any argument that is not a
        // GraphCallResult throws ClassCastException.
        return invoke((GraphCallResult) obj);
    }

    public kotlin.Unit invoke(GraphCallResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        // A result that is neither Success nor Failure emits nothing.
        if (result instanceof GraphCallResult.Success) {
            io.reactivex.Emitter<String> idEmitter = this.emitter;
            Storefront.Mutation mutation = (Storefront.Mutation) ((GraphCallResult.Success) result).getResponse().getData();
            ID customerId = null;
            Storefront.CustomerCreatePayload payload = mutation == null ? null : mutation.getCustomerCreate();
            if (payload != null) {
                Storefront.Customer customer = payload.getCustomer();
                if (customer != null) {
                    customerId = customer.getId();
                }
            }
            // An empty id is emitted when the response holds no customer
            String str;
            if (customerId == null || (str = customerId.toString()) == null) {
                str = "";
            }
            idEmitter.onNext(str);
        } else if (result instanceof GraphCallResult.Failure) {
            FlowableEmitter<String> failedEmitter = this.emitter;
            RuntimeException runtimeException = new RuntimeException("Sign up Graph call result was a failure: " + ((GraphCallResult.Failure) result).getError().getMessage());
            // tryOnError returns false when the downstream is already cancelled or terminated; the
            // exception then goes to RxJavaPlugins' global error handler instead of being dropped.
            if (!failedEmitter.tryOnError(runtimeException)) {
                io.reactivex.plugins.RxJavaPlugins.onError(runtimeException);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
