/*
 * Chooses between lockout and normal start-up once the splash screen has its config. If there is
 * no system info, or the minimum Android system version is 1997 or less, start-up goes on to deep
 * link handling. Otherwise the lockout screen opens with the message, button text and button link
 * from the config.
 */
package app.homepage;

import android.content.Intent;

import com.dorravex.android.ui.LockoutActivity;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.model.config.SystemInfo;

import app.settings.AppConfig;

public final class LockoutCheckHandler implements io.reactivex.functions.Consumer {
    public final SplashActivity activity;

    public LockoutCheckHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        SplashActivity splashActivity = this.activity;
        AppConfig vennConfig = splashActivity.vennConfig;
        AppConfig vennConfig2 = null;
        // vennConfig is a late-set property, so reading it before it is assigned throws
        // UninitializedPropertyAccessException instead of going on with null.
        if (vennConfig != null) {
            vennConfig2 = vennConfig;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
            throw null;
        }
        SystemInfo information = vennConfig2.getInfo().systemInfo;
        // Lock the app out when the configured minimum version is above 1997.
        if (information == null || !(1997 < information.minimumSystemVersionAndroid)) {
            this.activity.handleDeepLink();
            return;
        }
        Navigator router = this.activity.getRouter();
        String str = information.systemMessage;
        String str2 = information.cta;
        String str3 = information.ctaLinkAndroid;
        // All three lockout texts must be non-null, or this throws before the lockout screen
        // starts. For example, a minimum version of 1998 reaches this point and 1997 does not.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "lockoutMessage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "lockoutButtonText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "lockoutButtonLink");
        Intent intent = new Intent(router.activity, LockoutActivity.class);
        intent.putExtra("LOCKOUT_BUTTON_LINK", str3);
        intent.putExtra("LOCKOUT_BUTTON_TEXT", str2);
        intent.putExtra("LOCKOUT_MESSAGEs", str);
        router.activity.startActivity(intent);
    }
}
