package app.account2;

/**
 * Sends customerCreate for the given credentials. Emits the new customer id, or an empty string
 * when none comes back.
 */
public final class CustomerCreateSource implements c0.d.g<String> {
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String password;
    public final ShopifyCreateAccountService repository;

    public CustomerCreateSource(String email, String password, String firstName, String lastName, ShopifyCreateAccountService shopifyCreateAccountService) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.repository = shopifyCreateAccountService;
    }

    @Override
    public final void a(c0.d.f<String> emitter) {
        z.p.a.o.x1 customerInput = new z.p.a.o.x1(email, password);
        customerInput.o = z.p.b.a.d.a(firstName);
        customerInput.p = z.p.b.a.d.a(lastName);
        // acceptsMarketing is always sent as true. The phone input q is never assigned here.
        customerInput.r = z.p.b.a.d.a(Boolean.TRUE);
        z.p.a.o.w3 mutation = z.p.a.o.a(new CustomerCreateMutationWriter(customerInput));
        z.p.a.k request = repository.factory.getClient().a(mutation);
        CustomerCreateResultHandler resultHandler = new CustomerCreateResultHandler(emitter);
        ((z.p.a.q.e) request).d(resultHandler);
    }
}
