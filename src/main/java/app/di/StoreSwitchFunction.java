/*
 * Combines a country code with the loaded InfoConfig and decides whether to change stores,
 * returning the Boolean that maybeSwitchStores emits. A country found in countryMappings is
 * compared with the current store key; otherwise the "default" entry is used. It switches through
 * StoreLocaleManager only when the target key differs from the current one.
 */
package app.di;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import com.dorravex.model.config.InfoConfig;

public final class StoreSwitchFunction
    implements BiFunction<Object, Object, Object> {

    public final LocaleDependencies dependencies;

    @Override//io.reactivex.functions.BiFunction
    public Object apply(Object o, Object o2) {

        String it = (String) o;
        InfoConfig infoConfig = (InfoConfig) o2;

        Intrinsics.checkNotNullParameter(it, "countryCode");
        Intrinsics.checkNotNullParameter(infoConfig, "infoConfig");

        // Example: code "fr" with mappings {"fr": "storeFR", "default": "storeUK"} and current key
        // "storeUK" switches to "fr" and returns true; with current key "storeFR" it returns
        // false.
        boolean needToSwitch;
        // An empty code skips the lookup and goes to the default branch, just as an unmapped code
        // does.
        if (((CharSequence) it).length() > 0
            && infoConfig.countryMappings.containsKey(it)) {

            Logger.debug("Country code available as clone store");

            StoreKeyResolver storeKeyResolver = this.dependencies.storeKeyResolver;

            String currentStoreKey = storeKeyResolver.resolveStoreKey();
            String newStoreKey = (String) infoConfig.countryMappings.get(it);

            // areEqual is null-safe, so a mapping present with a null value counts as different
            // from the current key and leads to a switch.
            needToSwitch = !Intrinsics.areEqual(currentStoreKey, newStoreKey);

            if(needToSwitch) {
                Logger.debug(Intrinsics.stringPlus("Switching to store ", it));
                StoreLocaleManager storeLocaleManager = this.dependencies.localeUtil;
                // Passes the country code, not the mapped store key.
                storeLocaleManager.switchToCountry(infoConfig, it);
            } else {
                Logger.debug("Already in correct store");
            }

        } else {

            Logger.debug("Country code not available as clone store, attempting to switch to default");

            StoreKeyResolver storeKeyResolver2 = this.dependencies.storeKeyResolver;
            String currentStoreKey = storeKeyResolver2.resolveStoreKey();

            String defStoreKey = infoConfig.countryMappings.get("default");

            if (defStoreKey == null) {
                Logger.debug("Could not find default store");
                needToSwitch = false;
            } else if(Intrinsics.areEqual(currentStoreKey, defStoreKey)){
                Logger.debug("Already in correct store");
                needToSwitch = false;
            } else {
                Logger.debug(Intrinsics.stringPlus("Switching to store ", "default"));
                StoreLocaleManager storeLocaleManager2 = this.dependencies.localeUtil;
                // The default store's own country is stored, so later country lookups (phone
                // numbers, the settings list) see a real country code.
                String defaultCountryCode = storeLocaleManager2.getDefaultCountryCode();
                // If the manager has no default country code, the literal "default" is passed
                // instead.
                storeLocaleManager2.switchToCountry(infoConfig, defaultCountryCode == null ? "default" : defaultCountryCode);
                needToSwitch = true;
            }
        }

        // Autoboxed to Boolean for the raw BiFunction result.
        return needToSwitch;
    }

    public StoreSwitchFunction(LocaleDependencies localeDependencies) {
        super();
        this.dependencies = localeDependencies;
    }
}
