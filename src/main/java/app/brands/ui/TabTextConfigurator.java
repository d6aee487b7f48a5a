/*
 * Labels each tab with the key at the same position in the Ready state's brands map.
 */
package app.brands.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.brands.model.BrandListState;

import kotlin.collections.CollectionsKt;

public final class TabTextConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final BrandListState.Ready state;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The keys are copied to a list on every call. Tab order follows the map's key iteration
        // order, and a position at or past the key count throws.
        CharSequence label = (CharSequence) CollectionsKt.toList(
                state.getBrands().keySet()).get(position);
        tab.setText(label);
    }

    public TabTextConfigurator(BrandListState.Ready state) {
        this.state = state;
    }
}
