package app.account2;

import app.account.CustomerDetails;

/**
 * Queries the customer's first name, last name and email using the stored access token, and emits
 * them as CustomerDetails.
 */
public final class CustomerDetailsSource implements io.reactivex.FlowableOnSubscribe<CustomerDetails> {
    public final CustomerStore store;

    public CustomerDetailsSource(CustomerStore customerStore) {
        this.store = customerStore;
    }

    @Override
    public final void subscribe(io.reactivex.FlowableEmitter<CustomerDetails> emitter) {
        CustomerStore customerStore = store;
        // The query text is "{", then the customer selection from CustomerNameFieldsWriter, then
        // "}".
        StringBuilder stringBuilder2 = new StringBuilder("{");
        z.p.a.o.m5 query = new z.p.a.o.m5(stringBuilder2);
        String customerShopifyAccessToken = customerStore.shopifySharedPreferences.getCustomerShopifyAccessToken();
        query.c(customerShopifyAccessToken, CustomerNameFieldsWriter.instance);
        stringBuilder2.append('}');
        z.p.a.l request = this.store.shopifyGraphClientFactory.getClient().b(query);
        CustomerDetailsResultHandler resultHandler = new CustomerDetailsResultHandler(emitter);
        ((z.p.a.q.f) request).d(resultHandler);
    }
}
