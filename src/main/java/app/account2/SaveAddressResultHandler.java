/*
 * Callback for the customerAddressCreate call started by CustomerAddressSaver. On success with an
 * address id, it copies the submitted Address with that id, stores the copy in the service's
 * cachedAddress and emits it. A success without an id, or a transport failure, becomes a
 * RuntimeException on the emitter. The handler leaves the submitted Address as it is and replaces
 * only the service's cached one.
 */
package app.account2;

import com.dorravex.model.Address;
import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import io.reactivex.FlowableEmitter;

import java.util.List;

public final class SaveAddressResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The address as submitted, kept so that the saved copy carries every field the response does
     * not return.
     */
    public final Address address;
    public final FlowableEmitter<Address> emitter;
    public final ShopifyAddressService context;

    public SaveAddressResultHandler(ShopifyAddressService shopifyAddressService, Address address, FlowableEmitter<Address> emitter) {
        super(1);
        this.context = shopifyAddressService;
        this.address = address;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((GraphCallResult) obj);
    }

    public kotlin.Unit invoke(GraphCallResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        if (result instanceof GraphCallResult.Success) {
            Storefront.Mutation mutation = (Storefront.Mutation) ((GraphCallResult.Success) result).getResponse().getData();
            ID addressId = null;
            Storefront.CustomerAddressCreatePayload payload = mutation == null ? null : mutation.getCustomerAddressCreate();
            Storefront.MailingAddress customerAddress;
            if (payload != null) {
                customerAddress = payload.getCustomerAddress();
                if (customerAddress != null) {
                    addressId = customerAddress.getId();
                }
            }
            if (addressId != null) {
                timber.log.Timber.d("Found address and adding ID...");
                Address original = this.address;
                String str = addressId.toString();
                // Every field except the id comes from the submitted address, not from the
                // response; for example, a response id X gives a copy whose id is X and whose
                // other fields match the input.
                this.context.cachedAddress = original.copy(original.addressLine1, original.addressLine2, original.city, original.province, original.zip, original.countryCode, original.phoneNumber, str, original.transientCountryName);
                io.reactivex.Emitter<Address> addressEmitter = this.emitter;
                // The emitted value is the same object now held in cachedAddress.
                Address savedAddress = this.context.cachedAddress;
                kotlin.jvm.internal.Intrinsics.checkNotNull(savedAddress);
                addressEmitter.onNext(savedAddress);
            } else {
                Storefront.UserError firstError = null;
                // The data is read again from the result to look up userErrors by response key; a
                // missing payload or an empty list leaves firstError null.
                Storefront.Mutation mutationResult = (Storefront.Mutation) ((GraphCallResult.Success) result).getResponse().getData();
                Storefront.CustomerAddressCreatePayload createPayload = mutationResult == null ? null : mutationResult.getCustomerAddressCreate();
                if (createPayload != null) {
                    List list = (List) createPayload.get("userErrors");
                    if (list != null) {
                        firstError = (Storefront.UserError) kotlin.collections.CollectionsKt.getOrNull(list, 0);
                    }
                }
                FlowableEmitter<Address> failedEmitter = this.emitter;
                // The UserError is added to the message through its toString, and "null" appears
                // when there was none.
                RuntimeException runtimeException = new RuntimeException("Save address Graph call result did not contain ID, error: " + firstError);
                // If the downstream has already terminated or been cancelled, the error goes to
                // RxJavaPlugins instead.
                if (!failedEmitter.tryOnError(runtimeException)) {
                    io.reactivex.plugins.RxJavaPlugins.onError(runtimeException);
                }
            }
        } else if (result instanceof GraphCallResult.Failure) {
            FlowableEmitter<Address> failedEmitter = this.emitter;
            RuntimeException runtimeException2 = new RuntimeException("Save address Graph call result was a failure: " + ((GraphCallResult.Failure) result).getError().getMessage());
            if (!failedEmitter.tryOnError(runtimeException2)) {
                io.reactivex.plugins.RxJavaPlugins.onError(runtimeException2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
