/*
 * Defines the customerAddressCreate mutation for a given mailing-address input, authorised by the
 * customer access token read from the service's preferences. It selects the created address's
 * street, city, province, zip and country fields, plus the field and message of any user errors;
 * CustomerAddressSaver builds it and passes it to Storefront.mutation.
 */
package app.account2;

import com.shopify.buy3.Storefront;

import java.util.Objects;

public final class AddressMutationWriter implements Storefront.MutationQueryDefinition {
    public final ShopifyAddressService context;
    public final Storefront.MailingAddressInput input;

    public AddressMutationWriter(ShopifyAddressService shopifyAddressService, Storefront.MailingAddressInput addressInput) {
        this.context = shopifyAddressService;
        this.input = addressInput;
    }

    @Override
    public final void define(Storefront.MutationQuery mutation) {
        // The token is read each time define runs, not stored when the writer is constructed.
        String customerShopifyAccessToken = context.shopifyPrefs.getCustomerShopifyAccessToken();
        Storefront.MailingAddressInput addressInput = input;
        // requireNonNull throws NullPointerException before any mutation text is written if no
        // input was supplied.
        Objects.requireNonNull(addressInput);
        // Only fields marked as defined are written; a comma precedes every field after the first one
        mutation.customerAddressCreate(customerShopifyAccessToken.toString(), addressInput, payload -> payload
                .customerAddress(addressFields -> addressFields
                        .address1()
                        .address2()
                        .city()
                        .province()
                        .zip()
                        .country()
                        .countryCodeV2())
                .userErrors(errors -> errors.field().message()));
    }
}
