/*
 * Selects the customer's default address with both lines, city, province, zip, country, country
 * code and phone, for the query that DefaultAddressSource builds.
 */
package app.account2;

import com.shopify.buy3.Storefront;

public final class DefaultAddressFragment implements Storefront.CustomerQueryDefinition {
    public static final DefaultAddressFragment INSTANCE = new DefaultAddressFragment();

    @Override
    public final void define(Storefront.CustomerQuery queryBuilder) {
        queryBuilder.defaultAddress(queryBuilder2 -> queryBuilder2
                .address1()
                .address2()
                .city()
                .province()
                .zip()
                .country()
                .countryCodeV2()
                .phone());
    }
}
