/*
 * Positive button of the language confirmation dialog: stores the chosen language code, clears
 * cached data when the locale manager reports a real switch, and reloads through the router.
 */
package app.account;

import android.content.DialogInterface;

import app.di.InfoConfigFileCache;
import app.di.SessionCleaner;
import app.di.StoreLocaleManager;
import app.logging.Logger;
import app.ui.account.StorefrontPrefsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageConfirmListener
    implements
        android.content.DialogInterface.OnClickListener {
  public final SettingsFragment owner;
  public final String code;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    StoreLocaleManager localeManager = this.owner.getLocaleUtil();
    String languageCode = this.code;
    Intrinsics.checkNotNullParameter(languageCode, "languageCode");
    // Evaluated before the write below, so the stored new code cannot affect this result.
    boolean isSwitchNeeded = localeManager.isLanguageSwitchNeeded(languageCode);
    StorefrontPrefsKt.putString(
        localeManager.localeSharedPreferences.sharedPreferences, "languageSelected", languageCode);
    if (isSwitchNeeded) {
      Logger.debug("Clearing language cache", new Object[0]);
      // On a real switch both the application cache and the cached info config file are removed;
      // the session and basket are left alone here, unlike the store switch.
      SessionCleaner cleaner = localeManager.cachedDataClearer;
      cleaner.application.clearCache();
      InfoConfigFileCache fileCache = cleaner.infoConfigFileCache;
      fileCache.context.deleteFile(fileCache.fileName);
    }

    // The reload runs whether or not anything was cleared.
    this.owner.getRouter().reload();
  }

  public LanguageConfirmListener(SettingsFragment owner, String code) {
    this.owner = owner;
    this.code = code;
  }
}
