package app.account2;

/**
 * Shared selection that asks only for the customer "id" field.
 */
public final class CustomerIdSelection implements z.p.a.o.c2 {
    public static final CustomerIdSelection INSTANCE =  new CustomerIdSelection();

    @Override
    public final void a(z.p.a.o.b2 query) {
        query.b("id");
    }
}
