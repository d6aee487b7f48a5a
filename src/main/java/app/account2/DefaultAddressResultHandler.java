/*
 * Callback for the customerDefaultAddressUpdate call. It emits kotlin.Unit.INSTANCE when the call
 * succeeds with no user errors; otherwise it signals a RuntimeException built from the first user
 * error or from the transport failure message. DefaultAddressUpdater creates one per subscription.
 */
package app.account2;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.Storefront;

import java.util.List;

import io.reactivex.FlowableEmitter;

public final class DefaultAddressResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlowableEmitter<kotlin.Unit> emitter;

    public DefaultAddressResultHandler(FlowableEmitter<kotlin.Unit> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((GraphCallResult) obj);
    }

    public kotlin.Unit invoke(GraphCallResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        // A success result whose payload lists userErrors fails with the first one's message.
        if (result instanceof GraphCallResult.Success) {
            Storefront.Mutation mutation = (Storefront.Mutation) ((GraphCallResult.Success) result).getResponse().getData();
            Storefront.CustomerDefaultAddressUpdatePayload payload = mutation == null ? null : mutation.getCustomerDefaultAddressUpdate();
            List<Storefront.UserError> userErrors = payload == null ? null : payload.getUserErrors();
            // A null data, payload or userErrors list, or an empty list, counts as success; with
            // two user errors only the first one's message appears after "Set default address
            // failed: ".
            if (userErrors != null && !userErrors.isEmpty()) {
                RuntimeException userError = new RuntimeException("Set default address failed: " + userErrors.get(0).getMessage());
                if (!emitter.tryOnError(userError)) {
                    io.reactivex.plugins.RxJavaPlugins.onError(userError);
                }
                // The early return keeps the success log and onNext from also running after the
                // error has been signalled.
                return kotlin.Unit.INSTANCE;
            }
            timber.log.Timber.d("Successfully set default address");
            emitter.onNext(kotlin.Unit.INSTANCE);
        } else if (result instanceof GraphCallResult.Failure) {
            FlowableEmitter<kotlin.Unit> failedEmitter = emitter;
            RuntimeException runtimeException = new RuntimeException("Save address Graph call result was a failure: " + ((GraphCallResult.Failure) result).getError().getMessage());
            // tryOnError returns false if the downstream is already done, and the error then goes
            // to RxJavaPlugins.
            if (!failedEmitter.tryOnError(runtimeException)) {
                io.reactivex.plugins.RxJavaPlugins.onError(runtimeException);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
