/*
 * On each subscription, builds a customerCreate request from the stored email, password and names,
 * sends it with the client from ShopifyCreateAccountService's factory, and lets
 * CustomerCreateResultHandler emit the resulting id string.
 */
package app.account2;

import com.shopify.buy3.MutationGraphCall;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.Input;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class CustomerCreateSource implements FlowableOnSubscribe<String> {
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String password;
    public final ShopifyCreateAccountService repository;

    /**
     * The parameter order is email, password, firstName, lastName, which differs from the field
     * order; signUp passes its arguments in this order.
     */
    public CustomerCreateSource(String email, String password, String firstName, String lastName, ShopifyCreateAccountService shopifyCreateAccountService) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.repository = shopifyCreateAccountService;
    }

    @Override
    public final void subscribe(FlowableEmitter<String> emitter) {
        Storefront.CustomerCreateInput customerInput = new Storefront.CustomerCreateInput(email, password);
        customerInput.setFirstNameInput(Input.optional(firstName));
        customerInput.setLastNameInput(Input.optional(lastName));
        // Every account created this way opts into marketing, and both names are marked as defined
        // even when they are empty strings.
        customerInput.setAcceptsMarketingInput(Input.optional(Boolean.TRUE));
        Storefront.MutationQuery mutation = Storefront.mutation(new CustomerCreateMutationWriter(customerInput));
        MutationGraphCall request = repository.factory.getClient().mutateGraph(mutation);
        CustomerCreateResultHandler resultHandler = new CustomerCreateResultHandler(emitter);
        request.enqueue(resultHandler);
    }
}
