/*
 * Saves to preferences the business registration that was sent, once the registration response
 * arrives. The customer in the response is ignored, so the stored business is the snapshot taken
 * when registerAccount was called, not a value returned by the server.
 */
package app.account.auth;

import com.dorravex.model.BusinessRegistration;
import com.dorravex.model.Customer;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class SaveBusinessHandler implements Consumer {
    public final CustomerRegistrationStore registration;
    public final BusinessRegistration businessRegistration;

    @Override
    public void accept(Object o) {
        Customer customer = (Customer) o;
        Timber.d("Saving business to shared prefs");
        this.registration.preferences.setBusinessRegistration(this.businessRegistration);
    }

    public SaveBusinessHandler(CustomerRegistrationStore customerRegistrationStore, BusinessRegistration businessRegistration) {
        this.registration = customerRegistrationStore;
        this.businessRegistration = businessRegistration;
    }
}
