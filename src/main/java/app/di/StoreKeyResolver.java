/*
 * Chooses the active store key: a non-empty "storeKeyOverride" in the locale preferences wins,
 * otherwise the app's store_key string resource is used. The extra getters return the same result.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.lebs.android.R;

import kotlin.jvm.internal.Intrinsics;

import app.storage.LocaleStore;

public final class StoreKeyResolver {

    public final Context context;
    public final LocaleStore localePreferences;

    public StoreKeyResolver(Context context, LocaleStore localeSharedPreferences) {

        super();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeSharedPreferences, "localeSharedPreferences");

        this.context = context;
        this.localePreferences = localeSharedPreferences;
    }

    public final String resolveStoreKey() {

        // Read on each call, so a newly stored override takes effect at the next call without
        // rebuilding the resolver.
        SharedPreferences sharedPreferences = localePreferences.localePrefs;

        String storeKeyResourceOrOverride = sharedPreferences.getString("storeKeyOverride", null);

        // Example: an override of "" is treated like a missing one and falls back to the resource;
        // "uk" would be returned as it is.
        if (storeKeyResourceOrOverride == null || ((CharSequence) storeKeyResourceOrOverride).length() == 0) {

            storeKeyResourceOrOverride = context.getString(R.string.store_key);
            Intrinsics.checkNotNullExpressionValue(storeKeyResourceOrOverride, "{\n                context.getString(R.string.store_key)\n            }");
        }

        return storeKeyResourceOrOverride;
    }

    // The store key under the other names the API client's callers read it by.
    public final String getStoreKey() {
        return resolveStoreKey();
    }

    public final String get() {
        return resolveStoreKey();
    }

    public final String getValue() {
        return resolveStoreKey();
    }

    public final String locale() {
        return resolveStoreKey();
    }
}
