package app.account2;

import com.shopify.buy3.Storefront;

/**
 * Selects the customer's first name, last name and e-mail fields.
 */
public final class CustomerNameFieldsWriter implements Storefront.CustomerQueryDefinition {
    /**
     * Holds no state, so one shared instance serves every query.
     */
    public static final CustomerNameFieldsWriter instance = new CustomerNameFieldsWriter();

    @Override
    public final void define(Storefront.CustomerQuery customer) {
        customer.firstName();
        customer.lastName();
        customer.email();
    }
}
