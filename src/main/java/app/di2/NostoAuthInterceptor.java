/*
 * Runs on each request that passes through the OkHttp chain. It reads the key from AppConfig at
 * that moment and sends an authorized copy of the request onward.
 */
package app.di2;

import app.settings.AppConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

import java.io.IOException;
import java.util.Objects;

// Adds the configured Nosto API key as a Basic authorization header to each request.
public final class NostoAuthInterceptor implements Interceptor {
    public final AppConfig config;

    public NostoAuthInterceptor(AppConfig config) {
        this.config = config;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String apiKey = this.config.getInfo().nostoApiKey;
        // An empty key only logs a warning; the request still goes out, with nothing after the
        // Basic prefix.
        if (apiKey.length() == 0) {
            Timber.w("Attempted to use Nosto without a Nosto Api Key defined.");
        }
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so any Authorization header already on the
        // request stays alongside this one; the key follows the prefix exactly as configured.
        builder.addHeader("Authorization", kotlin.jvm.internal.Intrinsics.stringPlus("Basic ", apiKey));
        Request authorizedRequest = builder.build();
        Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("Sending Nosto request - ", request.url()));
        return chain.proceed(authorizedRequest);
    }
}
