/*
 * On subscription, builds a customerDefaultAddressUpdate mutation for the stored address id and
 * the customer access token, asking only for user errors. It sends the mutation through the
 * service's client and leaves DefaultAddressResultHandler to emit on the emitter.
 */
package app.account2;

import com.shopify.buy3.MutationGraphCall;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Sets the given address id as the customer's default address and emits kotlin.Unit.INSTANCE on success.
 */
public final class DefaultAddressUpdater implements FlowableOnSubscribe<kotlin.Unit> {
    public final ID addressId;
    public final ShopifyAddressService context;

    public DefaultAddressUpdater(ShopifyAddressService shopifyAddressService, ID id) {
        this.context = shopifyAddressService;
        this.addressId = id;
    }

    @Override
    public final void subscribe(FlowableEmitter<kotlin.Unit> emitter) {
        ShopifyAddressService shopifyAddressService = context;
        ID id = addressId;
        // The closing brace at the end closes the opening "mutation{".
        StringBuilder stringBuilder = new StringBuilder("mutation{");
        // The MutationQuery is built on a builder made here rather than through
        // Storefront.mutation as in CustomerAddressSaver, so the opening text is supplied by this
        // method.
        Storefront.MutationQuery mutation = new Storefront.MutationQuery(stringBuilder);
        String customerShopifyAccessToken = shopifyAddressService.shopifyPrefs.getCustomerShopifyAccessToken();
        // toString on the token throws NullPointerException if no token is stored.
        mutation.customerDefaultAddressUpdate(customerShopifyAccessToken.toString(), id, update -> update
                .userErrors(errors -> errors.field().message()));
        stringBuilder.append('}');
        MutationGraphCall request = context.graphClientFactory.getClient().mutateGraph(mutation);
        DefaultAddressResultHandler resultHandler = new DefaultAddressResultHandler(emitter);
        request.enqueue(resultHandler);
    }
}
