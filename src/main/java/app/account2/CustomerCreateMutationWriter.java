/*
 * Defines the customerCreate mutation for a prepared CustomerCreateInput, asking for the new
 * customer's id, email and names plus any user errors; CustomerCreateResultHandler then reads the
 * customer id from the response.
 */
package app.account2;

import com.shopify.buy3.Storefront;

import java.util.Objects;

public final class CustomerCreateMutationWriter implements Storefront.MutationQueryDefinition {
    public final Storefront.CustomerCreateInput input;

    public CustomerCreateMutationWriter(Storefront.CustomerCreateInput customerInput) {
        this.input = customerInput;
    }

    @Override
    public final void define(Storefront.MutationQuery mutation) {
        Storefront.CustomerCreateInput customerInput = input;
        // Optional fields are only written when marked as defined
        mutation.customerCreate(customerInput, payload -> payload
                .customer(customer -> customer.id().email().firstName().lastName())
                .userErrors(errors -> errors.field().message()));
    }
}
