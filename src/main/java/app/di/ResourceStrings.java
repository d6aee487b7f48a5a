package app.di;

import android.content.Context;

import com.lebs.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads app string resources through the held Context.
 */
public final class ResourceStrings {

    public final Context context;

    public ResourceStrings(Context context) {

        super();

        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    public final String getAuthToken() {

        // A null result fails the Kotlin check with NullPointerException instead of being
        // returned.
        String s = context.getString(R.string.auth_token);
        Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.string.auth_token)");

        return s;
    }

    // The auth token under the other names the API client's callers read it by.
    public final String get() {
        return getAuthToken();
    }

    public final String getValue() {
        return getAuthToken();
    }

    public final String token() {
        return getAuthToken();
    }

    /**
     * The app backend's base URL, without a trailing slash.
     */
    public final String getApiBaseUrl() {
        return context.getString(R.string.api_base_url);
    }

    /**
     * The IP country lookup's base URL.
     */
    public final String getIpLookupUrl() {
        return context.getString(R.string.ip_lookup_url);
    }

    /**
     * The id of the app's notification channel, which is the app name.
     */
    public final String getNotificationChannel() {
        return getAppName();
    }

    /**
     * The IP country lookup's API key.
     */
    public final String getIpLookupKey() {
        return context.getString(R.string.ip_lookup_key);
    }

    public final String getAppName() {

        String string = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");

        return string;
    }
}
