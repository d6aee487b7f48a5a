/*
 * Builds a Retrofit.Builder on each get() that already has the supplied OkHttpClient, a Moshi
 * converter and an RxJava2 call adapter but no base URL. A later step such as RetrofitProvider
 * must therefore set the URL before calling build().
 */
package app.di2;

import okhttp3.OkHttpClient;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;

public final class RetrofitBuilderProvider implements Provider {
    public final ApplicationModule module;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<Moshi> moshiProvider;

    public RetrofitBuilderProvider(ApplicationModule applicationModule, Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
        this.module = applicationModule;
        this.clientProvider = clientProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        // Both upstream providers are asked before the module check, so their failures surface
        // first.
        OkHttpClient okHttpClient = this.clientProvider.get();
        Moshi moshi = this.moshiProvider.get();
        Objects.requireNonNull(applicationModule);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
        builder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        // The builder itself is returned rather than a Retrofit, which leaves baseUrl to the
        // caller.
        return builder;
    }
}
