/*
 * Defines which address fields the customer query requests: at most 250 entries from the address
 * connection, each node with both lines, city, province, country, country code and zip.
 */
package app.account2;

import com.shopify.buy3.Storefront;

import java.util.HashSet;

public final class AddressesFragment implements Storefront.CustomerQueryDefinition {
    public static final AddressesFragment INSTANCE = new AddressesFragment();

    @Override
    public final void define(Storefront.CustomerQuery queryBuilder) {
        // adds the "(first:250)" argument list
        Integer first = 250;
        // With the 250 limit, an account holding more addresses returns only the first 250, so the
        // matcher cannot find an equal address beyond them.
        queryBuilder.addresses(arguments -> arguments.first(first), connection -> connection
                .edges(edges -> edges
                        .node(queryBuilder2 -> queryBuilder2
                                .address1()
                                .address2()
                                .city()
                                .province()
                                .country()
                                .countryCodeV2()
                                .zip())));
    }
}
