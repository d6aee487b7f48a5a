/*
 * Sets the visibility of a toolbar's two selector variants and its basket area from the app
 * configuration and the requested toolbar style.
 */
package app.account;

import android.view.View;

import java.util.List;

import app.settings.AppConfig;

public final class ToolbarVisibilityHelper {
    public final AppConfig vennConfig;

    public ToolbarVisibilityHelper(AppConfig vennConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        this.vennConfig = vennConfig;
    }

    public final void applyToolbarVisibility(View basketSelectorView, View plainSelectorView, View basketView, ToolbarStyle toolbarStyle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbarStyle, "toolbarStyle");
        // A selector is only shown when there is more than one category, brand or language to choose from.
        boolean hasMultipleChoices;
        // forceMultiple shows a selector even when every list holds at most one entry.
        if (this.vennConfig.getInfo().forceMultiple) {
            hasMultipleChoices = true;
        } else {
            List<String> categories = this.vennConfig.getInfo().categories;
            // A null category list counts as zero; for example 0 categories, 1 brand and 2
            // language keys still gives true through languages.
            hasMultipleChoices = (categories == null ? 0 : categories.size()) > 1 || this.vennConfig.getInfo().brands.size() > 1 || this.vennConfig.getInfo().languages.keySet().size() > 1;
        }
        // Basket actions need at least one of basket, wishlist or quick order enabled and the
        // WithBasket style; WithoutBasket and NoToolbar always give false.
        boolean showsBasketActions = (this.vennConfig.getInfo().hasBasket || this.vennConfig.getInfo().hasWishlist || this.vennConfig.getInfo().hasQuickOrder) && toolbarStyle == ToolbarStyle.WithBasket;
        // Inside this branch hasMultipleChoices is true, so exactly one selector shows: the basket
        // variant when basket actions show, the plain variant otherwise.
        if (hasMultipleChoices) {
            if (showsBasketActions) {
                basketSelectorView.setVisibility(hasMultipleChoices ? 0 : 8);
                plainSelectorView.setVisibility(hasMultipleChoices ? 8 : 0);
            } else {
                plainSelectorView.setVisibility(hasMultipleChoices ? 0 : 8);
                basketSelectorView.setVisibility(hasMultipleChoices ? 8 : 0);
            }
        } else {
            plainSelectorView.setVisibility(8);
            basketSelectorView.setVisibility(8);
        }
        // The basket area follows the style alone, showing for WithBasket even when no selector
        // does.
        basketView.setVisibility(toolbarStyle == ToolbarStyle.WithBasket ? 0 : 8);
    }
}
