package app.account.auth;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import app.auth.config.Flags;
import app.settings.AppSharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class IntercomRegistrar {
    public final AppSharedPreferences preferences;

    /**
     * Registers with Intercom only when Intercom chat is enabled. It registers an identified user
     * built from the stored e-mail when one exists, and an unidentified user otherwise.
     */
    public final void registerIntercomUser() {
        String userToken = this.preferences.getEmail();
        if (Flags.enabled) {
            if (userToken != null) {
                Registration withEmail = Registration.create().withEmail(userToken);
                Intercom.client().registerIdentifiedUser(withEmail);
            } else {
                Intercom.client().registerUnidentifiedUser();
            }
        }
        this.preferences.getUserToken();
        this.preferences.getLocale();
    }

    public IntercomRegistrar(AppSharedPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.preferences = appPreferences;
    }
}
