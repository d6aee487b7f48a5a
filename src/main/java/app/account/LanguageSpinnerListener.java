/*
 * Reacts to a pick in the language spinner: if the locale manager reports that the picked code
 * needs a switch, it asks for confirmation, wiring LanguageConfirmListener to save, clear caches
 * and reload, and LanguageCancelListener to restore the current choice.
 */
package app.account;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.lebs.android.R;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSpinnerListener
    implements
        AdapterView.OnItemSelectedListener {
  public final List<String> languageCodes;

  public final SettingsFragment owner;

  public final List<String> languageNames;

  @Override
  public void onItemSelected(@Nullable AdapterView<?> adapterView, @Nullable View view, int i, long l) {
    // Out-of-range positions map to null and skip the dialog, since the switch check only runs for
    // a non-null code.
    String selected = CollectionsKt.getOrNull(this.languageCodes, i);
    boolean isLanguageSwitchNeeded = false;
    if (selected != null) {
      isLanguageSwitchNeeded = this.owner.getLocaleUtil().isLanguageSwitchNeeded(selected);
    }

    boolean isSwitchNeeded = isLanguageSwitchNeeded;
    if (isSwitchNeeded && selected != null) {
      AlertDialog.Builder b = new AlertDialog.Builder(this.owner.requireContext());
      // languageNames is read at the same position, so it must be at least as long as
      // languageCodes and in the same order.
      String msg = this.owner.getString(R.string.confirm_language_change,
          this.languageNames.get(i));
      Intrinsics.checkNotNullExpressionValue(msg,
          "getString(R.string.confirm_language_change, languageNames[position])");
      b.setTitle(R.string.title_are_you_sure)
          .setMessage(msg)
          .setPositiveButton(android.R.string.ok, new LanguageConfirmListener(this.owner, selected))
          .setNegativeButton(android.R.string.cancel, new LanguageCancelListener(this.owner))
          .show();
    }
  }

  @Override
  public void onNothingSelected(@Nullable AdapterView<?> adapterView) {
  }

  public LanguageSpinnerListener(List<String> languageCodes,
      SettingsFragment owner,
      List<String> languageNames) {
    this.languageCodes = languageCodes;
    this.owner = owner;
    this.languageNames = languageNames;
  }
}
