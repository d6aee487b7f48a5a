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

    public final String getAppName() {

        String string = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");

        return string;
    }
}
