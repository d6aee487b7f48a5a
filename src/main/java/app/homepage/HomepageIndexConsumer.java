/*
 * Re-renders the homepage whenever a new homepage index arrives. For that index it finds the
 * matching image preference and stores its alt text in the fragment's imagePreferenceContext. It
 * takes the module row at the same position and picks the switcher theme and nav logo at that
 * position. All three are then passed to renderHomepage.
 */
package app.homepage;

import com.dorravex.model.config.HomepageImagePreferences;
import com.dorravex.model.config.HomepageNavBarTheme;
import com.dorravex.model.config.HomepageSwitcherTheme;
import com.dorravex.model.config.HomepageTheme;
import com.dorravex.model.config.HomepageThemeNavLogo;
import com.dorravex.model.config.ModuleConfig;

import java.util.List;

import app.product.config.Pair;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomepageIndexConsumer implements Consumer {
    public final HomepageFragment owner;

    public HomepageIndexConsumer(HomepageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        // Values other than Integer fail this cast.
        Integer index = (Integer) o;

        HomepageFragment owner = this.owner;
        int position = index;
        int defaultIndexOffset = HomepageFragment.DEFAULT_INDEX;
        Iterable<HomepageImagePreferences> imagePreferences = owner.getAppConfig().getInfo().homepageImagePreferences;
        HomepageThemeNavLogo navLogo = null;
        HomepageImagePreferences switcherConfig = null;

        if (imagePreferences != null) {
            // The first preference whose index equals the position wins; later duplicates are
            // ignored.
            for (HomepageImagePreferences temp : imagePreferences) {
                if (temp.index == position) {
                    switcherConfig = temp;
                    break;
                }
            }
        }
        Pair imagePreferenceContext = owner.imagePreferenceContext;
        // imagePreferenceContext is a late-initialised property; running this consumer before the
        // fragment sets it throws UninitializedPropertyAccessException.
        if (imagePreferenceContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePreferenceContext");
            throw null;
        }
        // With no matching preference, the alt text is reset to null rather than kept from the
        // previous index.
        imagePreferenceContext.first = switcherConfig != null ? switcherConfig.altText : null;

        // Unlike the theme lookups below, this get throws if there is no module row at the index.
        List<ModuleConfig> modules = (List) this.owner.getAppConfig().getModuleRows().get(index);
        HomepageFragment fragment = this.owner;
        HomepageTheme homepageTheme = fragment.getAppConfig().getTheme().homepageTheme;
        HomepageNavBarTheme navBarTheme = homepageTheme == null ? null : homepageTheme.navigationBar;
        List<HomepageSwitcherTheme> switchers;
        HomepageSwitcherTheme switcherTheme;
        if (navBarTheme != null && (switchers = navBarTheme.homepageSwitcher) != null) {
            // getOrNull gives null for an out-of-range index, so with two switchers, index 2
            // renders with no switcher theme.
            switcherTheme = CollectionsKt.getOrNull(switchers, index);
        } else {
            switcherTheme = null;
        }
        HomepageTheme homepageTheme2 = this.owner.getAppConfig().getTheme().homepageTheme;
        HomepageNavBarTheme navBarTheme2 = homepageTheme2 == null ? null : homepageTheme2.navigationBar;
        if (navBarTheme2 != null) {
            List<HomepageThemeNavLogo> navLogos = navBarTheme2.navLogos;
            if (navLogos != null) {
                navLogo = CollectionsKt.getOrNull(navLogos, index);
            }
        }
        fragment.renderHomepage(modules, switcherTheme, navLogo);
    }
}
