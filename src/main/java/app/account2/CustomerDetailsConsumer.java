/*
 * Rx consumer that caches each CustomerDetails it receives in the shared CustomerStore's details
 * field, replacing any earlier value; an item of another type throws ClassCastException.
 */
package app.account2;

import app.account.CustomerDetails;

public final class CustomerDetailsConsumer implements io.reactivex.functions.Consumer {
    public final CustomerStore store;

    public CustomerDetailsConsumer(CustomerStore customerStore) {
        this.store = customerStore;
    }

    @Override
    public void accept(Object obj) {
        CustomerDetails customerDetails = (CustomerDetails) obj;
        store.details = customerDetails;
    }
}
