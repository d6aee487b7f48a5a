package app.account2;

/**
 * Turns the customerCreate response into a single id emission or an error.
 */
public final class CustomerCreateResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final c0.d.f<String> emitter;

    public CustomerCreateResultHandler(c0.d.f<String> emitter) {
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
            c0.d.d idEmitter = this.emitter;
            z.p.a.o.v3 mutation = (z.p.a.o.v3) ((z.p.a.b.b_2) result).a.o;
            z.p.b.a.c customerId = null;
            // userErrors are not read, so a rejected sign-up surfaces as an empty id rather than
            // an error. ShopifyCreateAccountService logs that case.
            z.p.a.o.y1 payload = mutation == null ? null : (z.p.a.o.y1) mutation.a("customerCreate");
            if (payload != null) {
                z.p.a.o.l1 customer = (z.p.a.o.l1) payload.a("customer");
                if (customer != null) {
                    customerId = (z.p.b.a.c) customer.a("id");
                }
            }
            // An empty id is emitted when the response holds no customer
            String str;
            if (customerId == null || (str = customerId.m) == null) {
                str = "";
            }
            idEmitter.e(str);
        } else if (result instanceof z.p.a.b.a) {
            c0.d.f<String> failedEmitter = this.emitter;
            RuntimeException runtimeException = new RuntimeException("Sign up Graph call result was a failure: " + ((z.p.a.b.a) result).a.getMessage());
            if (!((c0.d.w.e.a.b.b_2) failedEmitter).h(runtimeException)) {
                io.reactivex.plugins.RxJavaPlugins.onError(runtimeException);
            }
        }
        // Other result types emit nothing.
        return kotlin.Unit.INSTANCE;
    }
}
