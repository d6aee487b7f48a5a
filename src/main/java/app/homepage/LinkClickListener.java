/*
 * Click listener that hands its fixed link configuration to the owning homepage fragment's
 * ButtonLinker.
 */
package app.homepage;

import android.view.View;

import com.dorravex.model.config.LinkConfig;

import app.ui.modules.ButtonLinker;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {
    public final HomepageFragment owner;
    public final LinkConfig linkConfig;

    public LinkClickListener(HomepageFragment homepageFragment, LinkConfig linkConfig) {
        this.owner = homepageFragment;
        this.linkConfig = linkConfig;
    }

    @Override
    public final void onClick(View view) {
        // buttonLinker is read at click time, so the listener can be created before the fragment
        // sets it.
        ButtonLinker buttonLinker = this.owner.buttonLinker;
        if (buttonLinker != null) {
            buttonLinker.onLinkClicked(this.linkConfig);
            return;
        }
        // A click before buttonLinker is initialised throws UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
        throw null;
    }
}
