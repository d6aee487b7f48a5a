/*
 * Bundles the app config and shared preferences that AccountViewModel reads when it builds the
 * account screen state.
 */
package app.account.details.state;

import app.settings.AppConfig;
import app.settings.AppSharedPreferences;

public final class AccountScreenSources {
    public final AppConfig vennConfig;
    public final AppSharedPreferences vennSharedPreferences;

    public AccountScreenSources(AppConfig vennConfig, AppSharedPreferences vennSharedPreferences) {
        this.vennConfig = vennConfig;
        this.vennSharedPreferences = vennSharedPreferences;
    }
}
