package app.account2;

import app.account.CustomerDetails;

public final class CustomerDetailsResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final c0.d.f<CustomerDetails> emitter;

    public CustomerDetailsResultHandler(c0.d.f<CustomerDetails> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((z.p.a.b) obj);
    }

    public kotlin.Unit invoke(z.p.a.b result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        if (result instanceof z.p.a.b.b_2) {
            z.p.a.o.l5 queryRoot = (z.p.a.o.l5) ((z.p.a.b.b_2) result).a.o;
            // A success without a customer still emits CustomerDetails of three empty strings,
            // never an error. Example: a customer with only email set gives ("", "", that email).
            z.p.b.a.a customer = queryRoot == null ? null : queryRoot.i();
            // Missing values fall back to empty strings
            String firstName = customer == null ? null : (String) customer.a("firstName");
            if (firstName == null) {
                firstName = "";
            }
            String lastName = customer == null ? null : (String) customer.a("lastName");
            if (lastName == null) {
                lastName = "";
            }
            String emailAddress = customer == null ? null : (String) customer.a("email");
            if (emailAddress == null) {
                emailAddress = "";
            }
            CustomerDetails customerDetails = new CustomerDetails(firstName, lastName, emailAddress);
            this.emitter.e(customerDetails);
        } else if (result instanceof z.p.a.b.a) {
            c0.d.f<CustomerDetails> failedEmitter = this.emitter;
            RuntimeException runtimeException = new RuntimeException("Query customer details graph call result was a failure: " + ((z.p.a.b.a) result).a.getMessage());
            if (!((c0.d.w.e.a.b.b_2) failedEmitter).h(runtimeException)) {
                io.reactivex.plugins.RxJavaPlugins.onError(runtimeException);
            }
        }
        // Other result types emit nothing.
        return kotlin.Unit.INSTANCE;
    }
}
