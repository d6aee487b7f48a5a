/*
 * Click handler that forwards one configured link to the fragment's button linker, which acts on
 * it.
 */
package app.account;

import android.view.View;

import com.dorravex.model.config.LinkConfig;

import app.ui.modules.ButtonLinker;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {
  public final SettingsFragment owner;
  public final LinkConfig linkConfig;

  @Override
  public final void onClick(View view) {
    ButtonLinker linker = this.owner.buttonLinker;
    // Throws if the fragment's linker was never set; nothing is linked in that case.
    if (linker == null) {
      Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
    }

    linker.link(this.linkConfig);
  }

  public LinkClickListener(SettingsFragment owner, LinkConfig linkConfig) {
    this.owner = owner;
    this.linkConfig = linkConfig;
  }
}
