package app.account2;

import com.dorravex.model.Address;

/**
 * Emits the saved Address once the customerAddressCreate call returns. SaveAddressResultHandler
 * handles the result and also updates context.cachedAddress.
 */
public final class CustomerAddressSaver implements c0.d.g<Address> {
    public final Address address;
    public final ShopifyAddressService context;

    public CustomerAddressSaver(Address address, ShopifyAddressService shopifyAddressService) {
        this.address = address;
        this.context = shopifyAddressService;
    }

    @Override
    public final void a(c0.d.f<Address> emitter) {
        z.p.a.o.f3 addressInput = new z.p.a.o.f3();
        // Only non-empty address parts are sent to the mutation
        String str = address.addressLine1;
        if (!(str == null || str.length() == 0)) {
            addressInput.m = z.p.b.a.d.a(address.addressLine1);
        }
        str = address.addressLine2;
        if (!(str == null || str.length() == 0)) {
            addressInput.n = z.p.b.a.d.a(address.addressLine2);
        }
        str = address.city;
        if (!(str == null || str.length() == 0)) {
            addressInput.o = z.p.b.a.d.a(address.city);
        }
        str = address.province;
        if (!(str == null || str.length() == 0)) {
            addressInput.u = z.p.b.a.d.a(address.province);
        }
        str = address.zip;
        if (!(str == null || str.length() == 0)) {
            addressInput.v = z.p.b.a.d.a(address.zip);
        }
        // countryCode is the value later written under the country key. phoneNumber and
        // transientCountryName are never placed in the input.
        str = address.countryCode;
        if (!(str == null || str.length() == 0)) {
            addressInput.q = z.p.b.a.d.a(address.countryCode);
        }
        z.p.a.o.w3 mutationQuery = z.p.a.o.a(new AddressMutationWriter(context, addressInput));
        z.p.a.k request = context.graphClientFactory.getClient().a(mutationQuery);
        SaveAddressResultHandler resultHandler = new SaveAddressResultHandler(context, address, emitter);
        ((z.p.a.q.e) request).d(resultHandler);
    }
}
