package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocaleStore {
    public final SharedPreferences localePrefs;

    public LocaleStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("LOCALE_SHARED_PREFERENCES", 0);
        this.localePrefs = sharedPreferences;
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
