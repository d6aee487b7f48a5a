package app.di2;

import app.settings.VennConfig;
import h0.a0_2;
import h0.f0_2;
import h0.u;

import java.io.IOException;
import java.util.Objects;

// Adds the configured Nosto API key as a Basic authorization header to each request.
public final class NostoAuthInterceptor implements u {
    public final VennConfig config;

    public NostoAuthInterceptor(VennConfig config) {
        this.config = config;
    }

    @Override
    public final f0_2 a(u.a chain) throws IOException {
        String apiKey = this.config.getInfo().nostoApiKey;
        // An empty key is logged but does not stop the request, so the header then carries the
        // scheme word alone. A null key throws at length().
        if (apiKey.length() == 0) {
            l0.a.a.c.b("Attempted to use Nosto without a Nosto Api Key defined.", new Object[0]);
        }
        // The cast assumes the chain is this concrete type. Any other implementation throws
        // ClassCastException.
        h0.k0.g.f realChain = (h0.k0.g.f) chain;
        a0_2 request = realChain.f;
        Objects.requireNonNull(request);
        a0_2.a builder = new a0_2.a(request);
        builder.c_3.a("Authorization", kotlin.jvm.internal.Intrinsics.stringPlus("Basic ", apiKey));
        a0_2 authorizedRequest = builder.a();
        l0.a.a.c(kotlin.jvm.internal.Intrinsics.stringPlus("Sending Nosto request - ", realChain.f.a));
        return realChain.b(authorizedRequest, realChain.b, realChain.c_3, realChain.d);
    }
}
