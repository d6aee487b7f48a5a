/*
 * Takes the result of a Storefront customer query and passes it to a Flowable emitter. A non-blank
 * customer id is converted by extractStorefrontId and sent through onNext. Missing data or a
 * failed call becomes a RuntimeException. Errors go through tryOnError and fall back to the global
 * RxJava error hook, so none is silently dropped once the stream has ended.
 */
package app.account2;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import app.ui.account.StorefrontPrefsKt;
import io.reactivex.FlowableEmitter;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function of arity one, so it can be handed to the Storefront call's enqueue as its result
 * handler.
 */
public final class CustomerIdCallback extends Lambda implements Function1 {
    public final FlowableEmitter<String> emitter;

    public CustomerIdCallback(FlowableEmitter<String> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object result) {
        // Any argument that is not a GraphCallResult fails this cast with a ClassCastException.
        GraphCallResult it = (GraphCallResult) result;
        Intrinsics.checkNotNullParameter(it, "it");

        if (it instanceof GraphCallResult.Success) {
            Storefront.QueryRoot queryRoot = (Storefront.QueryRoot) ((GraphCallResult.Success) it).getResponse().getData();

            String customerId = null;
            // A response with no data or no customer leaves customerId null, so it takes the error
            // branch below.
            Storefront.Customer customer = queryRoot == null ? null : queryRoot.getCustomer();

            if (customer != null) {

                ID id = customer.getId();

                if (id != null) {
                    customerId = id.toString();
                }
            }

            if (!(customerId == null || customerId.length() == 0)) {

                String customerIDFormattedforStorefront = StorefrontPrefsKt.extractStorefrontId(customerId);

                // One value is emitted per successful call; onComplete is not called here.
                this.emitter.onNext(customerIDFormattedforStorefront);
                return Unit.INSTANCE;
            }

            FlowableEmitter<String> emitter = this.emitter;
            RuntimeException e = new RuntimeException("Customer ID returned null or blank");
            // tryOnError returns false when the downstream is already cancelled or terminated; the
            // error is then handed to RxJavaPlugins.onError instead.
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
            return Unit.INSTANCE;
        } else if (it instanceof GraphCallResult.Failure) {
            FlowableEmitter<String> emitter = this.emitter;
            RuntimeException e = new RuntimeException(Intrinsics.stringPlus("Query default address graph call result was a failure: ", ((GraphCallResult.Failure) it).getError().getMessage()));
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
            return Unit.INSTANCE;
        }
        // A result that is neither Success nor Failure emits nothing.
        return Unit.INSTANCE;
    }
}
