/*
 * Turns a domain Address into a customerAddressCreate request when a subscriber arrives. It fills
 * a MailingAddressInput, wraps it in AddressMutationWriter, sends it through the client from the
 * service's factory, and hands the asynchronous result to SaveAddressResultHandler, which emits
 * the saved address or an error on the same emitter. Each subscription issues a new request.
 */
package app.account2;

import com.dorravex.model.Address;
import com.shopify.buy3.MutationGraphCall;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.Input;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class CustomerAddressSaver implements FlowableOnSubscribe<Address> {
    public final Address address;
    public final ShopifyAddressService context;

    public CustomerAddressSaver(Address address, ShopifyAddressService shopifyAddressService) {
        this.address = address;
        this.context = shopifyAddressService;
    }

    @Override
    public final void subscribe(FlowableEmitter<Address> emitter) {
        Storefront.MailingAddressInput addressInput = new Storefront.MailingAddressInput();
        // Only non-empty address parts are sent to the mutation
        String str = address.addressLine1;
        if (!(str == null || str.length() == 0)) {
            addressInput.setAddress1Input(Input.optional(address.addressLine1));
        }
        str = address.addressLine2;
        if (!(str == null || str.length() == 0)) {
            addressInput.setAddress2Input(Input.optional(address.addressLine2));
        }
        str = address.city;
        if (!(str == null || str.length() == 0)) {
            addressInput.setCityInput(Input.optional(address.city));
        }
        str = address.province;
        if (!(str == null || str.length() == 0)) {
            addressInput.setProvinceInput(Input.optional(address.province));
        }
        str = address.zip;
        if (!(str == null || str.length() == 0)) {
            addressInput.setZipInput(Input.optional(address.zip));
        }
        str = address.countryCode;
        // countryCode is sent as the country field, not as a country code field, and phoneNumber
        // is not sent at all.
        if (!(str == null || str.length() == 0)) {
            addressInput.setCountryInput(Input.optional(address.countryCode));
        }
        Storefront.MutationQuery mutationQuery = Storefront.mutation(new AddressMutationWriter(context, addressInput));
        MutationGraphCall request = context.graphClientFactory.getClient().mutateGraph(mutationQuery);
        SaveAddressResultHandler resultHandler = new SaveAddressResultHandler(context, address, emitter);
        // enqueue returns at once, and all later signals come from the handler; neither this
        // method nor the handler calls onComplete, so the flow emits at most one item and never
        // completes on its own.
        request.enqueue(resultHandler);
    }
}
