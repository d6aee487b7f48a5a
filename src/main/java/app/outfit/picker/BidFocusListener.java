/*
 * Reruns the sheet's too-low bid warning for one variation when its field loses focus. Gaining
 * focus does nothing, so the check fires once the user leaves the field, alongside
 * BidAmountKeyListener's per-key check.
 */
package app.outfit.picker;

import android.view.View;

import com.dorravex.model.config.ProductVariationConfig;

public final class BidFocusListener implements View.OnFocusChangeListener {
    public final MultiBidVariationView sheet;
    public final ProductVariationConfig variation;

    public BidFocusListener(MultiBidVariationView sheet, ProductVariationConfig variation) {
        this.sheet = sheet;
        this.variation = variation;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        if (!hasFocus) {
            MultiBidVariationView.showBidTooLowWarning(this.sheet, this.variation);
        }
    }
}
