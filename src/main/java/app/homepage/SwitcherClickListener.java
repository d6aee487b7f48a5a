/*
 * On click, saves the switcher theme's link into app preferences and then opens it through the
 * fragment's ButtonLinker.
 */
package app.homepage;

import android.view.View;

import com.dorravex.model.config.HomepageSwitcherTheme;

import app.ui.modules.ButtonLinker;

import app.settings.AppSharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SwitcherClickListener implements View.OnClickListener {
    public final HomepageFragment owner;
    public final HomepageSwitcherTheme theme;

    public SwitcherClickListener(HomepageFragment homepageFragment, HomepageSwitcherTheme homepageSwitcherTheme) {
        this.owner = homepageFragment;
        this.theme = homepageSwitcherTheme;
    }

    @Override
    public final void onClick(View view) {
        AppSharedPreferences appSharedPreferences = this.owner.appSharedPreferences;
        if (appSharedPreferences != null) {
            // A null theme saves and opens a null link.
            appSharedPreferences.setLinkConfig(this.theme == null ? null : this.theme.link);

            ButtonLinker buttonLinker = this.owner.buttonLinker;
            // The link is already saved by the time buttonLinker is checked, so a missing linker
            // throws after the save.
            if (buttonLinker != null) {
                HomepageSwitcherTheme switcherTheme = this.theme;
                buttonLinker.onLinkClicked(switcherTheme != null ? switcherTheme.link : null);
            }
            else { Intrinsics.throwUninitializedPropertyAccessException("buttonLinker"); throw null; }
        }
        else
            {
            // A missing appSharedPreferences throws before anything is saved or opened.
            Intrinsics.throwUninitializedPropertyAccessException("appSharedPreferences");
            throw null;
        }
    }
}
