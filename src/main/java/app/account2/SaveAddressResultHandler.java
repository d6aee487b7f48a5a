package app.account2;

import com.dorravex.model.Address;

import java.util.List;

/**
 * Turns the customerAddressCreate response into one emission: either the Address with its new id,
 * or an error.
 */
public final class SaveAddressResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Address address;
    public final c0.d.f<Address> emitter;
    public final ShopifyAddressService context;

    public SaveAddressResultHandler(ShopifyAddressService shopifyAddressService, Address address, c0.d.f<Address> emitter) {
        super(1);
        this.context = shopifyAddressService;
        this.address = address;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((z.p.a.b) obj);
    }

    public kotlin.Unit invoke(z.p.a.b result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        if (result instanceof z.p.a.b.b_2) {
            z.p.a.o.v3 mutation = (z.p.a.o.v3) ((z.p.a.b.b_2) result).a.o;
            z.p.b.a.c addressId = null;
            z.p.a.o.u1 payload = mutation == null ? null : (z.p.a.o.u1) mutation.a("customerAddressCreate");
            z.p.a.o.c3 customerAddress;
            if (payload != null) {
                customerAddress = (z.p.a.o.c3) payload.a("customerAddress");
                if (customerAddress != null) {
                    addressId = customerAddress.i();
                }
            }
            // The cached copy keeps every submitted field and takes only the id from the response.
            // It is stored before emitting, so subscribers already see the updated cache.
            if (addressId != null) {
                timber.log.Timber.d("Found address and adding ID...");
                Address original = this.address;
                String str = addressId.m;
                this.context.cachedAddress = original.copy(original.addressLine1, original.addressLine2, original.city, original.province, original.zip, original.countryCode, original.phoneNumber, str, original.transientCountryName);
                c0.d.d addressEmitter = this.emitter;
                Address savedAddress = this.context.cachedAddress;
                kotlin.jvm.internal.Intrinsics.checkNotNull(savedAddress);
                addressEmitter.e(savedAddress);
            } else {
                // Without an id, the error message carries only the first userErrors entry. It
                // reads "null" when the payload or its userErrors list is absent.
                z.p.a.o.g6 firstError = null;
                z.p.a.o.v3 mutationResult = (z.p.a.o.v3) ((z.p.a.b.b_2) result).a.o;
                z.p.a.o.u1 createPayload = mutationResult == null ? null : (z.p.a.o.u1) mutationResult.a("customerAddressCreate");
                if (createPayload != null) {
                    List list = (List) createPayload.a("userErrors");
                    if (list != null) {
                        firstError = (z.p.a.o.g6) kotlin.collections.CollectionsKt.getOrNull(list, 0);
                    }
                }
                c0.d.f<Address> failedEmitter = this.emitter;
                RuntimeException runtimeException = new RuntimeException("Save address Graph call result did not contain ID, error: " + firstError);
                if (!((c0.d.w.e.a.b.b_2) failedEmitter).h(runtimeException)) {
                    io.reactivex.plugins.RxJavaPlugins.onError(runtimeException);
                }
            }
        } else if (result instanceof z.p.a.b.a) {
            c0.d.f<Address> failedEmitter = this.emitter;
            RuntimeException runtimeException2 = new RuntimeException("Save address Graph call result was a failure: " + ((z.p.a.b.a) result).a.getMessage());
            if (!((c0.d.w.e.a.b.b_2) failedEmitter).h(runtimeException2)) {
                io.reactivex.plugins.RxJavaPlugins.onError(runtimeException2);
            }
        }
        // A result that is neither b_2 nor a emits neither a value nor an error.
        return kotlin.Unit.INSTANCE;
    }
}
