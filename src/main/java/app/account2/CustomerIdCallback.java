package app.account2;

import io.reactivex.FlowableEmitter;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the graph call result into one emission: the converted customer id, or an error.
 */
public final class CustomerIdCallback extends Lambda implements Function1 {
    public final FlowableEmitter<String> emitter;

    public CustomerIdCallback(FlowableEmitter<String> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object result) {
        z.p.a.b it = (z.p.a.b) result;
        Intrinsics.checkNotNullParameter(it, "it");

        // On success, a missing root, customer or id, or an empty id, all end in the same error.
        if (it instanceof z.p.a.b.b_2) {
            z.p.a.o.l5 queryRoot = (z.p.a.o.l5) (z.p.b.a.a) ((z.p.a.b.b_2) it).a.o;

            String customerId = null;
            z.p.b.a.a customer = queryRoot == null ? null : queryRoot.i();

            if (customer != null) {

                z.p.b.a.c id = (z.p.b.a.c) customer.a("id");

                if (id != null) {
                    customerId = id.m;
                }
            }

            if (!(customerId == null || customerId.length() == 0)) {

                // Only the converted form of the raw id reaches subscribers.
                String customerIDFormattedforStorefront = z.m.a.a.a.b.a(customerId);

                this.emitter.onNext(customerIDFormattedforStorefront);
                return Unit.INSTANCE;
            }

            FlowableEmitter<String> emitter = this.emitter;
            RuntimeException e = new RuntimeException("Customer ID returned null or blank");
            // tryOnError returns false once the subscriber is gone or terminated, so the error
            // goes to the global RxJava handler instead.
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
            return Unit.INSTANCE;
        } else if (it instanceof z.p.a.b.a) {
            FlowableEmitter<String> emitter = this.emitter;
            RuntimeException e = new RuntimeException(Intrinsics.stringPlus("Query default address graph call result was a failure: ", ((z.p.a.b.a) it).a.getMessage()));
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
            return Unit.INSTANCE;
        }
        // Any other result type is ignored and nothing is emitted.
        return Unit.INSTANCE;
    }
}
