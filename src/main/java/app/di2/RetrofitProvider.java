/*
 * Finishes the Retrofit configuration chain: it takes a Retrofit.Builder from its provider, sets
 * the API base URL read from ResourceStrings, and builds the Retrofit instance.
 */
package app.di2;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ResourceStrings;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    public final ApplicationModule module;
    public final Provider<Retrofit.Builder> builderProvider;
    public final Provider<ResourceStrings> appConstantsProvider;

    public RetrofitProvider(ApplicationModule applicationModule, Provider<Retrofit.Builder> builderProvider, Provider<ResourceStrings> appConstantsProvider) {
        this.module = applicationModule;
        this.builderProvider = builderProvider;
        this.appConstantsProvider = appConstantsProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        Retrofit.Builder builder = this.builderProvider.get();
        ResourceStrings appConstants = this.appConstantsProvider.get();
        Objects.requireNonNull(applicationModule);
        // The base URL is set here from R.string.api_base_url, whatever the builder already held.
        builder.baseUrl(appConstants.getApiBaseUrl());
        // Retrofit's build() throws IllegalStateException when no base URL was set, so the baseUrl
        // call above is required.
        return builder.build();
    }
}
