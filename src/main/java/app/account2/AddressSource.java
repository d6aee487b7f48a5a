/*
 * On each subscription, starts a customer query for the saved addresses and hands its asynchronous
 * result to an AddressListCallback bound to the same emitter. The query text is built in a
 * StringBuilder wrapped in braces, using the customer access token from the service's stored
 * preferences and the field selection in AddressesFragment.
 */
package app.account2;

import com.dorravex.model.Address;
import com.shopify.buy3.QueryGraphCall;
import com.shopify.buy3.Storefront;

import java.util.List;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class AddressSource implements FlowableOnSubscribe<List<Address>> {
    public final ShopifyAddressService repository;

    @Override
    public final void subscribe(FlowableEmitter<List<Address>> emitter) {
        ShopifyAddressService shopifyAddressService = this.repository;
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        Storefront.QueryRootQuery query = new Storefront.QueryRootQuery(sb);
        query.customer(shopifyAddressService.shopifyPrefs.getCustomerShopifyAccessToken(), AddressesFragment.INSTANCE);
        sb.append('}');
        QueryGraphCall call = this.repository.graphClientFactory.getClient().queryGraph(query);
        call.enqueue(new AddressListCallback(emitter));
    }

    public AddressSource(ShopifyAddressService repository) {
        this.repository = repository;
    }
}
