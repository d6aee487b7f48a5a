package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocaleStore {
    public final SharedPreferences localePrefs;
    /**
     * The same preferences, under the name the settings listeners read them by.
     */
    public final SharedPreferences sharedPreferences;

    public LocaleStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("LOCALE_SHARED_PREFERENCES", 0);
        this.localePrefs = sharedPreferences;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Stores the store key that a selected country maps to, as setStoreKeyOverride does.
     */
    public final void setCountryCode(String str) {
        setStoreKeyOverride(str);
    }

    public final void setStoreKeyOverride(String str) {
        this.localePrefs.edit().putString("storeKeyOverride", str).apply();
    }

    /**
     * Both getters return null, not an empty string, while the key is unset.
     */
    public final String getLanguageSelected() {
        return this.localePrefs.getString("languageSelected", null);
    }

    public final String getStoreLocationSelected() {
        return this.localePrefs.getString("storeLocationSelected", null);
    }
}
