/*
 * On each subscription, starts the customer query for the default address and passes its
 * asynchronous result to a DefaultAddressCallback bound to the same emitter. The query is built
 * from the access token in the service's stored preferences and DefaultAddressFragment's
 * selection, wrapped in braces in a StringBuilder.
 */
package app.account2;

import com.dorravex.model.Address;

import com.shopify.buy3.QueryGraphCall;
import com.shopify.buy3.Storefront;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class DefaultAddressSource implements FlowableOnSubscribe<Address> {
    public final ShopifyAddressService repository;

    @Override
    public final void subscribe(FlowableEmitter<Address> emitter) {
        ShopifyAddressService shopifyAddressService = this.repository;
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        Storefront.QueryRootQuery query = new Storefront.QueryRootQuery(sb);
        query.customer(shopifyAddressService.shopifyPrefs.getCustomerShopifyAccessToken(), DefaultAddressFragment.INSTANCE);
        sb.append('}');
        QueryGraphCall call = this.repository.graphClientFactory.getClient().queryGraph(query);
        call.enqueue(new DefaultAddressCallback(emitter));
    }

    public DefaultAddressSource(ShopifyAddressService repository) {
        this.repository = repository;
    }
}
