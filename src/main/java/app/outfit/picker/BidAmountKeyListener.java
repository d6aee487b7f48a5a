/*
 * Keeps one variation's bid amount in step with its currency field. On every key event it reruns
 * the too-low warning, reads the field's decimal value and stores it under the variation id in the
 * sheet's shared MultiBidContext. QuantityBidUpdater writes the quantity half of the same entry.
 */
package app.outfit.picker;

import android.view.KeyEvent;
import android.view.View;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.lebs.android.R;
import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;

import app.bookmarks.ui.VariationUtilsKt;

public final class BidAmountKeyListener implements View.OnKeyListener {
    public final MultiBidVariationView sheet;
    public final ProductVariationConfig variation;

    public BidAmountKeyListener(MultiBidVariationView sheet, ProductVariationConfig variation) {
        this.sheet = sheet;
        this.variation = variation;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        // The warning check runs before the value is stored. No key action is tested, so it runs
        // for key-down and key-up alike.
        MultiBidVariationView.showBidTooLowWarning(this.sheet, this.variation);
        CurrencyEditText currencyEditText = (CurrencyEditText) this.sheet.findViewById(R.id.currencyEditText);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currencyEditText, "currencyEditText");
        BigDecimal bidAmount = VariationUtilsKt.getDecimalValue(currencyEditText);
        MultiBidContext context = this.sheet.getMultiBidContext();
        ProductVariationConfig variation = this.variation;
        if (context == null) {
            // A missing context ends in a NullPointerException before anything is written.
            throw null;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variation, "variation");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bidAmount, "bidAmount");
            VariationBid currVariationBid = context.bids.get(variation.variationId);
            if (currVariationBid != null) {
                // Mask 2 keeps the stored quantity and replaces only the amount, so the 0 passed
                // here is ignored. For example, (10.00, 3) with 12.50 typed becomes (12.50, 3).
                context.bids.put(variation.variationId, VariationBid.copy$default(currVariationBid, bidAmount, 0, 2));
            } else {
                // With no entry yet, the bid starts at quantity 0 until QuantityBidUpdater sets
                // one.
                context.bids.put(variation.variationId, new VariationBid(bidAmount, 0));
            }

            timber.log.Timber.d("Current bid settings: " + context.bids);
            // Returning false leaves the key event unconsumed, so the field still handles the
            // keystroke.
            return false;
        }
    }
}
