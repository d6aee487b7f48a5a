// Local stand-in of the Adjust attribution SDK (com.adjust.sdk), not the SDK: it records nothing and sends nothing.
package com.adjust.sdk;

import android.content.Context;

/** App token and environment given to {@link Adjust#onCreate}. */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }
}
