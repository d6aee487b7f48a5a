/*
 * Resolves the store's language, country and locale from the user's saved choices, the info config
 * and the device locale, and switches store endpoints. The getters prefer a non-empty saved value
 * and otherwise derive a default from the config. The switch-needed checks compare a candidate
 * against those same saved values and defaults. switchToCountry and forceCloneStore write to the
 * locale preferences, and forceCloneStore also clears session data and deletes the cached info
 * config file.
 */
package app.di;

import app.storage.LocaleStore;
import app.settings.AppConfig;
import com.neovisionaries.i18n.LanguageCode;
import app.ui.account.StorefrontPrefsKt;
import com.dorravex.model.config.InfoConfig;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class StoreLocaleManager {
    public final AppConfig vennConfig;
    public final LocaleStore localeSharedPreferences;
    public final SessionCleaner cachedDataClearer;

    public final String getLanguageCode() {
        String selected = localeSharedPreferences.getLanguageSelected();
        if (selected != null && !selected.isEmpty()) {
            return selected;
        } else {
            return getDefaultLanguage();
        }
    }

    /**
     * Returns false when the code already matches the saved choice, or when nothing is saved and
     * the code equals the default. For example, with default "en" and nothing saved, "en" gives
     * false and "fr" gives true; with "fr" saved, "fr" gives false.
     */
    public final boolean isLanguageSwitchNeeded(String newLanguageCode) {
        String defaultLanguage = getDefaultLanguage();

        String languageSelected = localeSharedPreferences.getLanguageSelected();

        return 
                !(languageSelected == null && Intrinsics.areEqual(newLanguageCode, defaultLanguage)) &&
                !Intrinsics.areEqual(languageSelected, newLanguageCode);
    }

    /**
     * Falls back from the saved store location to the config's default country, then to the device
     * locale's country, which may itself be an empty string.
     */
    public final String getCountryCode() {
        String selected = localeSharedPreferences.getStoreLocationSelected();
        if (selected != null && !selected.isEmpty()) {
            return selected;
        } else {
            String defaultCountryCode = getDefaultCountryCode();
            if (defaultCountryCode == null || defaultCountryCode.isEmpty()) {
                defaultCountryCode = Locale.getDefault().getCountry();
            }
            return defaultCountryCode;
        }
    }

    /**
     * Finds the first key other than "default" whose store value equals the one under "default":
     * with {default: A, GB: A, US: B} it returns "GB". It returns null when no other key shares
     * that value. When several keys do, the winner depends on the map's iteration order.
     */
    public final String getDefaultCountryCode() {
        String defaultMapping = vennConfig.getInfo().countryMappings.get("default");
        Iterator iterator = CollectionsKt.toList(vennConfig.getInfo().countryMappings.entrySet()).iterator();
        Object match = null; 
        while (iterator.hasNext()) {
            Object player = iterator.next();
            Map.Entry selectedPlayer = (Map.Entry)player;
            if (Intrinsics.areEqual(selectedPlayer.getValue(), defaultMapping) && !Intrinsics.areEqual(selectedPlayer.getKey(), "default")) {
                match = player;
                break;
            }
        }
        Map.Entry playerName = (Map.Entry)match;
        if (playerName == null) {
            return null;
        }
        return (String) playerName.getKey();
    }

    public final String getDefaultLanguage() {
        String locale = Locale.getDefault().getLanguage();
        // Uses the device language only if the config enables it, otherwise "en": a device set to
        // "de" with enabled ["en", "fr"] gives "en".
        return vennConfig.getInfo().enabledLanguages.contains(locale) ? locale : "en";
    }

    /**
     * Same rule as isLanguageSwitchNeeded, applied to the saved store location and the default
     * country from getDefaultCountryCode.
     */
    public final boolean isCountrySwitchNeeded(String countryCode) {
        String defaultCountryCode = getDefaultCountryCode();

        String storeLocationSelected = localeSharedPreferences.getStoreLocationSelected();

        return 
                !(storeLocationSelected == null && Intrinsics.areEqual(countryCode, defaultCountryCode)) &&
                !Intrinsics.areEqual(storeLocationSelected, countryCode);
    }

    public final void switchToCountry(InfoConfig vennInfo, String countryCode) {
        String endPoint = vennInfo.countryMappings.get(countryCode);
        // An unknown or empty mapping only logs; neither the saved location nor the store key
        // override changes.
        if (endPoint == null || endPoint.isEmpty()) {
            Timber.e("Attempted to switch to country code that doesnt exist in mappings on startup", new Object[0]);
        } else {
            // Stores the country, then the endpoint mapped to it as the store key override, so
            // both preferences change together.
            StorefrontPrefsKt.putString(localeSharedPreferences.localePrefs, "storeLocationSelected", countryCode);
            localeSharedPreferences.setStoreKeyOverride(endPoint);
        }
    }

    public final void forceCloneStore(String cloneStoreEndpoint) {
        Timber.i(Intrinsics.stringPlus("Force switching to clone store ", cloneStoreEndpoint));
        // Sets the override directly, without consulting the country mappings, and leaves the
        // saved store location as it was.
        StorefrontPrefsKt.putString(localeSharedPreferences.localePrefs, "storeKeyOverride", cloneStoreEndpoint);
        Timber.i("Clearing cache");
        SessionCleaner cleaner = cachedDataClearer;
        cleaner.reset();
        InfoConfigFileCache fileCache = cleaner.infoConfigFileCache;
        // With the cached config deleted, the next loadConfig finds no file, fetches from the
        // server and schedules the new-user alarms again.
        fileCache.context.deleteFile(fileCache.fileName);
    }

    public final Locale getLocale() {
        String languageCode = getLanguageCode();
        try {

            // Any throwable while converting the code falls back to the device's default locale.
            Locale locale = LanguageCode.getByCode(languageCode).toLocale();
            return locale;
        } catch (Throwable throwable) {
            Timber.e("Failed to convert language to locale: ".concat(String.valueOf(languageCode)), new Object[0]);
            return Locale.getDefault();
        }

    }

    public StoreLocaleManager(AppConfig vennConfig, LocaleStore localeStore,
                              SessionCleaner sessionCleaner) {
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        
        Intrinsics.checkNotNullParameter(localeStore, "localeSharedPreferences");
        
        this.vennConfig = vennConfig;
        localeSharedPreferences = localeStore;
        cachedDataClearer = sessionCleaner;
    }
}
