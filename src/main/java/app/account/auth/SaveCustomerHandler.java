/*
 * Writes each customer record returned by a registration request to the store's preferences,
 * before the record moves on down the chain.
 */
package app.account.auth;

import com.dorravex.model.Customer;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class SaveCustomerHandler implements Consumer {
    public final CustomerRegistrationStore registration;

    @Override
    public void accept(Object o) {
        Customer customer = (Customer) o;
        Timber.d("Saving customer to shared prefs");
        this.registration.preferences.setCustomer(customer);
    }

    public SaveCustomerHandler(CustomerRegistrationStore customerRegistrationStore) {
        this.registration = customerRegistrationStore;
    }
}
