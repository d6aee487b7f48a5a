/*
 * Builds one of five network, analytics or text-rendering services, chosen by the providerId given
 * at construction. Each comes from a single upstream provider whose result get() casts to the type
 * that id needs. Id 0 makes an Apollo GraphQL client with its own OkHttpClient carrying the
 * NostoAuthInterceptor, id 1 a FilterApi from a Retrofit instance, id 2 the FirebaseAnalytics
 * instance for a Context, and id 3 a Markwon renderer. Any other id makes an OkHttpClient with
 * fixed timeouts. In every branch the upstream provider is asked before the module null check.
 */
package app.di2;

import android.content.Context;
import android.widget.TextView;

import com.apollographql.apollo.ApolloClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lebs.android.R;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.settings.AppConfig;
import app.shopify.NetworkInterceptor;
import app.filters.api.FilterApi;

import io.noties.markwon.Markwon;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ServiceFactory implements Provider {
    public final ApplicationModule module;
    public final Provider provider;
    /**
     * Any value other than 0 to 3 falls through to the OkHttpClient branch.
     */
    public final int providerId;

    public ServiceFactory(ApplicationModule module, Provider provider, int providerId) {
        this.providerId = providerId;
        // Every case stores the same two fields; the id only matters in get().
        switch (providerId) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.module = module;
                this.provider = provider;
                return;
            default:
                this.module = module;
                this.provider = provider;
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0: {
                ApplicationModule module = this.module;
                AppConfig appConfig = (AppConfig) this.provider.get();
                // The module's application reads the server address below; this fails fast when the
                // factory was created with a null module.
                Objects.requireNonNull(module);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.addInterceptor(new NostoAuthInterceptor(appConfig));
                // This client is separate from the one the default branch builds, so it gets none
                // of those timeouts and not the NetworkInterceptor.
                OkHttpClient client = builder.build();
                // The recommendations API's address is the string resource recommendations_url.
                String serverUrl = module.application.getString(R.string.recommendations_url);
                return ApolloClient.builder().serverUrl(serverUrl).okHttpClient(client).build();
            }
            case 1: {
                ApplicationModule module = this.module;
                Retrofit retrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(module);
                // Retrofit generates a proxy implementing FilterApi, and a new one is created on
                // each get().
                Object endpoint = retrofit.create(FilterApi.class);
                return (FilterApi) endpoint;
            }
            case 2: {
                ApplicationModule module = this.module;
                Context context = (Context) this.provider.get();
                Objects.requireNonNull(module);
                // getInstance returns a shared per-process instance, so repeated calls give the
                // same object.
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                return instance;
            }
            case 3: {
                ApplicationModule module = this.module;
                Context context = (Context) this.provider.get();
                Objects.requireNonNull(module);
                // Markdown with the core plugin only, its theme sized for the screen density, and
                // spannable text output.
                return Markwon.builder(context).bufferType(TextView.BufferType.SPANNABLE).build();
            }
            default: {
                ApplicationModule module = this.module;
                NetworkInterceptor networkInterceptor = (NetworkInterceptor) this.provider.get();
                Objects.requireNonNull(module);
                OkHttpClient.Builder builder3 = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // For example, a request may wait up to 20 seconds to connect, 20 to write and 30
                // between reads before it fails with a timeout.
                builder3.connectTimeout(20L, unit);
                builder3.writeTimeout(20L, unit);
                builder3.readTimeout(30L, unit);
                // TLS for https hosts, and plain http for the local hosts the string resources name.
                builder3.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
                // The interceptor is added after the timeouts and the connection specs are set.
                builder3.addInterceptor(networkInterceptor);
                return builder3.build();
            }
        }
    }
}
