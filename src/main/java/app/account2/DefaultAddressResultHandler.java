package app.account2;

public final class DefaultAddressResultHandler extends e0.w.c.j implements e0.w.b.l {
    public final c0.d.f<e0.r> emitter;

    public DefaultAddressResultHandler(c0.d.f<e0.r> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((z.p.a.b) obj);
    }

    public e0.r invoke(z.p.a.b result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        // Any success result counts, even one listing userErrors, because the payload is never
        // read.
        if (result instanceof z.p.a.b.b_2) {
            l0.a.a.c("Successfully set default address");
            emitter.e(kotlin.Unit.INSTANCE);
        } else if (result instanceof z.p.a.b.a) {
            c0.d.f<e0.r> failedEmitter = emitter;
            RuntimeException runtimeException = new RuntimeException("Save address Graph call result was a failure: " + ((z.p.a.b.a) result).a.getMessage());
            if (!((c0.d.w.e.a.b.b_2) failedEmitter).h(runtimeException)) {
                c0.d.y.a.b(runtimeException);
            }
        }
        // Other result types emit nothing.
        return kotlin.Unit.INSTANCE;
    }
}
