/*
 * Rx consumer that copies the first name, last name and email of each received CustomerDetails
 * into the platform preferences, overwriting earlier values; the item must be a CustomerDetails or
 * the cast throws.
 */
package app.account2;

import app.account.CustomerDetails;

public final class CustomerPrefsConsumer implements io.reactivex.functions.Consumer {
    public final CustomerStore store;

    public CustomerPrefsConsumer(CustomerStore customerStore) {
        this.store = customerStore;
    }

    @Override
    public void accept(Object obj) {
        CustomerDetails customerDetails = (CustomerDetails) obj;
        store.platformPreferences.setFirstName(customerDetails.firstName);
        store.platformPreferences.setLastName(customerDetails.lastName);
        store.platformPreferences.setEmail(customerDetails.emailAddress);
    }
}
