package app.account2;

public final class DefaultAddressResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final c0.d.f<kotlin.Unit> emitter;

    public DefaultAddressResultHandler(c0.d.f<kotlin.Unit> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((z.p.a.b) obj);
    }

    public kotlin.Unit invoke(z.p.a.b result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
        // Any success result counts, even one listing userErrors, because the payload is never
        // read.
        if (result instanceof z.p.a.b.b_2) {
            timber.log.Timber.d("Successfully set default address");
            emitter.e(kotlin.Unit.INSTANCE);
        } else if (result instanceof z.p.a.b.a) {
            c0.d.f<kotlin.Unit> failedEmitter = emitter;
            RuntimeException runtimeException = new RuntimeException("Save address Graph call result was a failure: " + ((z.p.a.b.a) result).a.getMessage());
            if (!((c0.d.w.e.a.b.b_2) failedEmitter).h(runtimeException)) {
                io.reactivex.plugins.RxJavaPlugins.onError(runtimeException);
            }
        }
        // Other result types emit nothing.
        return kotlin.Unit.INSTANCE;
    }
}
