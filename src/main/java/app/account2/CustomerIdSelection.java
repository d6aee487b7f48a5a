/*
 * Shared stateless selection that asks the Storefront customer query for only the customer's id
 * field.
 */
package app.account2;

import com.shopify.buy3.Storefront;

public final class CustomerIdSelection implements Storefront.CustomerQueryDefinition {
    public static final CustomerIdSelection INSTANCE =  new CustomerIdSelection();

    @Override
    public final void define(Storefront.CustomerQuery query) {
        query.id();
    }
}
