/*
 * Positive button of the store confirmation dialog: maps the chosen country code through the
 * config's country mappings, saves both codes, wipes session, caches and basket on a real switch,
 * and reloads.
 */
package app.account;

import android.content.DialogInterface;

import app.di.InfoConfigFileCache;
import app.di.SessionCleaner;
import app.di.StoreLocaleManager;
import app.logging.Logger;
import app.ui.account.StorefrontPrefsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoreConfirmListener
    implements
        android.content.DialogInterface.OnClickListener {

  public final SettingsFragment owner;
  public final String code;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    StoreLocaleManager localeManager = owner.getLocaleUtil();
    String countryCode = this.code;
    Intrinsics.checkNotNullParameter(countryCode, "countryCode");
    // Evaluated before the preference writes below, so those writes cannot change its result.
    boolean isSwitchNeeded = localeManager.isCountrySwitchNeeded(countryCode);
    String mappedCode =
        (String) localeManager.vennConfig.getInfo().countryMappings.get(countryCode);

    // A code with no mapping, or an empty mapping, is only logged: nothing is saved or cleared,
    // yet the reload below still runs.
    if (mappedCode == null || mappedCode.length() == 0) {
      Logger.tree.w("Attempted to switch to country code that doesnt exist in mappings", new Object[0]);
    } else {
      // The raw selection and the mapped code are stored separately, the first under
      // storeLocationSelected and the second as the country code.
      StorefrontPrefsKt.putString(
          localeManager.localeSharedPreferences.sharedPreferences, "storeLocationSelected", countryCode);
      localeManager.localeSharedPreferences.setCountryCode(mappedCode);
      if (isSwitchNeeded) {
        Logger.debug("Clearing country cache", new Object[0]);
        SessionCleaner cleaner = localeManager.cachedDataClearer;
        // Clearing goes further than on a language switch: the session is reset and the basket
        // emptied as well.
        cleaner.reset();
        cleaner.application.clearCache();
        InfoConfigFileCache fileCache = cleaner.infoConfigFileCache;
        fileCache.context.deleteFile(fileCache.fileName);
        cleaner.appPreferences.clearBasket();
      }
    }

    owner.getRouter().reload();
  }

  public StoreConfirmListener(SettingsFragment owner, String code) {
    this.owner = owner;
    this.code = code;
  }
}
