package app.di2;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ResourceStrings;

import k0.b0_2;

public final class RetrofitProvider implements Provider {
    public final ApplicationModule module;
    public final Provider<b0_2.b> builderProvider;
    public final Provider<ResourceStrings> appConstantsProvider;

    public RetrofitProvider(ApplicationModule applicationModule, Provider<b0_2.b> builderProvider, Provider<ResourceStrings> appConstantsProvider) {
        this.module = applicationModule;
        this.builderProvider = builderProvider;
        this.appConstantsProvider = appConstantsProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        // The builder received is changed in place by the base-URL call below.
        b0_2.b builder = this.builderProvider.get();
        ResourceStrings appConstants = this.appConstantsProvider.get();
        Objects.requireNonNull(applicationModule);
        // The base URL is fixed here, whatever the builder already held.
        builder.a("https://api.appbackend.example");
        return builder.b();
    }
}
