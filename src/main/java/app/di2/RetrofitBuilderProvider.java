package app.di2;

import h0.x_2;

import java.util.Objects;

import javax.inject.Provider;

import k0.b0_2;

import z.q.a.c0_2;

/**
 * Returns an unbuilt builder with no base URL; the caller must add one and build it.
 */
public final class RetrofitBuilderProvider implements Provider {
    public final ApplicationModule module;
    public final Provider<x_2> clientProvider;
    public final Provider<c0_2> moshiProvider;

    public RetrofitBuilderProvider(ApplicationModule applicationModule, Provider<x_2> clientProvider, Provider<c0_2> moshiProvider) {
        this.module = applicationModule;
        this.clientProvider = clientProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        x_2 okHttpClient = this.clientProvider.get();
        c0_2 moshi = this.moshiProvider.get();
        Objects.requireNonNull(applicationModule);
        // A new builder on each call, so changes a caller makes do not reach later calls.
        b0_2.b builder = new b0_2.b();
        builder.b = okHttpClient;
        k0.h0.a.a converterFactory = new k0.h0.a.a(moshi, false, false, false);
        builder.d.add(converterFactory);
        k0.g0.a.g callAdapterFactory = new k0.g0.a.g(null, false);
        builder.e.add(callAdapterFactory);
        return builder;
    }
}
