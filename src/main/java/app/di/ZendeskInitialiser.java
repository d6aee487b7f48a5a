/*
 * Holds the three dependencies passed at construction in final fields and nothing else; it has no
 * methods.
 */
package app.di;

import com.dorravex.android.application.MainApplication;

import app.settings.AppConfig;
import app.settings.AppSharedPreferences;

public final class ZendeskInitialiser {
    public final MainApplication mainApplication;
    public final AppSharedPreferences sharedPreferences;
    public final AppConfig vennConfig;

    /**
     * Parameter order differs from field order: preferences, config, then application.
     */
    public ZendeskInitialiser(AppSharedPreferences vennSharedPreferences, AppConfig vennConfig, MainApplication mainApplication) {
        this.sharedPreferences = vennSharedPreferences;
        this.vennConfig = vennConfig;
        this.mainApplication = mainApplication;
    }
}
