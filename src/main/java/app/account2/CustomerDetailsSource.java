/*
 * On subscription, queries the customer identified by the stored access token for the fields
 * CustomerNameFieldsWriter selects, and passes the result to CustomerDetailsResultHandler, which
 * emits a CustomerDetails.
 */
package app.account2;

import app.account.CustomerDetails;

import com.shopify.buy3.QueryGraphCall;
import com.shopify.buy3.Storefront;

public final class CustomerDetailsSource implements io.reactivex.FlowableOnSubscribe<CustomerDetails> {
    public final CustomerStore store;

    public CustomerDetailsSource(CustomerStore customerStore) {
        this.store = customerStore;
    }

    @Override
    public final void subscribe(io.reactivex.FlowableEmitter<CustomerDetails> emitter) {
        CustomerStore customerStore = store;
        // The query writes its text into this builder, so the closing '}' has to be appended after
        // query.customer and before the query is sent.
        StringBuilder stringBuilder2 = new StringBuilder("{");
        Storefront.QueryRootQuery query = new Storefront.QueryRootQuery(stringBuilder2);
        String customerShopifyAccessToken = customerStore.shopifySharedPreferences.getCustomerShopifyAccessToken();
        query.customer(customerShopifyAccessToken, CustomerNameFieldsWriter.instance);
        stringBuilder2.append('}');
        QueryGraphCall request = this.store.shopifyGraphClientFactory.getClient().queryGraph(query);
        CustomerDetailsResultHandler resultHandler = new CustomerDetailsResultHandler(emitter);
        request.enqueue(resultHandler);
    }
}
