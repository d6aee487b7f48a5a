package app.account2;

/**
 * Selects the customer's first name, last name and e-mail fields.
 */
public final class CustomerNameFieldsWriter implements z.p.a.o.c2 {
    /**
     * Holds no state, so one shared instance serves every query.
     */
    public static final CustomerNameFieldsWriter instance = new CustomerNameFieldsWriter();

    @Override
    public final void a(z.p.a.o.b2 customer) {
        customer.b("firstName");
        customer.b("lastName");
        customer.b("email");
    }
}
