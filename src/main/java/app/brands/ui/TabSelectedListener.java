/*
 * On each tab selection, rebinds the shared fast-scroller view with the letters of the
 * fast-scroller state at the tab's position in the Ready state. Reselecting or unselecting a tab
 * does nothing.
 */
package app.brands.ui;

import com.google.android.material.tabs.TabLayout;
import com.dorravex.model.config.theme.brands.BrandsTheme;
import com.dorravex.model.config.theme.brands.ScrollerTheme;

import java.util.List;

import app.brands.model.BrandListState;
import app.brands.model.BrandsFastScrollerState;
import app.homepage.Typefaces;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BrandsFastScrollerView $scroller;
    public final Typefaces $typefaces;
    public final BrandListState.Ready $state;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        BrandsFastScrollerView scroller = this.$scroller;
        // The brands theme may be null, in which case the scroller is bound with a null theme.
        BrandsTheme brandThemes = this.$state.getVennConfig().getTheme().brandsTheme;
        List<String> letters = null;
        ScrollerTheme scrollerTheme = brandThemes == null ? null : brandThemes.scroller;
        Typefaces typefaces = this.$typefaces;
        if (tab != null) {
            int position = tab.getPosition();
            // getOrNull turns an out-of-range position, such as tab 3 of a two-element list, into
            // null instead of throwing.
            BrandsFastScrollerState scrollerState = CollectionsKt.getOrNull(this.$state.getFastScrollerState(), position);
            if (scrollerState != null) {
                letters = scrollerState.letters;
            }
        }

        // A null tab or a missing state binds an empty letter list, which clears the scroller
        // instead of leaving the previous tab's letters.
        scroller.bind(scrollerTheme, typefaces, letters == null ? (List) EmptyList.INSTANCE : letters);
    }

    public TabSelectedListener(BrandsFastScrollerView scroller, Typefaces typefaces, BrandListState.Ready state) {
        this.$scroller = scroller;
        this.$typefaces = typefaces;
        this.$state = state;
    }
}
