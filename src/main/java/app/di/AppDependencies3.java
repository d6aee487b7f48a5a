/*
 * Bundles the preferences store, the app config and the application object into one holder whose
 * fields cannot change. The constructor rejects a null for any of the three, so a holder built
 * through it never carries a null field. ServiceProviderFactory builds it for id 0, passing its
 * three providers in this same order.
 */
package app.di;

import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import com.dorravex.android.application.MainApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AppDependencies3 {
    public final AppSharedPreferences vennSharedPreferences;
    public final AppConfig vennConfig;
    public final MainApplication mainApplication;

    public AppDependencies3(AppSharedPreferences vennSharedPreferences,
                            AppConfig vennConfig, MainApplication mainApplication) {
        Intrinsics.checkNotNullParameter(vennSharedPreferences, "vennSharedPreferences");
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        Intrinsics.checkNotNullParameter(mainApplication, "mainApplication");
        
        this.vennSharedPreferences = vennSharedPreferences;

        this.vennConfig = vennConfig;
        
        this.mainApplication = mainApplication;
    }
}
