/*
 * Side step in maybeSwitchStores that records each country code from the IP lookup under
 * "countryDetected" in the locale preferences before the info config is fetched; a null code
 * throws instead.
 */
package app.di;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.storage.LocaleStore;

import java.util.Objects;

public final class CountrySaver
    implements Consumer<String> {

    public final LocaleDependencies dependencies;

    @Override//io.reactivex.functions.Consumer
    public void accept(String it) {

        LocaleStore localeStore = dependencies.localePreferences;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Objects.requireNonNull(localeStore);
        Intrinsics.checkNotNullParameter(it, "value");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value is readable immediately.
        localeStore.localePrefs.edit().putString("countryDetected", it).apply();
    }

    public CountrySaver(LocaleDependencies localeDependencies) {

        super();

        dependencies = localeDependencies;
    }
}
