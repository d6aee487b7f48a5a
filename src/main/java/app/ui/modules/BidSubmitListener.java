/*
 * Handles a tap on the multi-bid submit control. It checks each variation bid against the price of
 * its matching product variation. When every checked bid passes and the customer approval service
 * reports approval, it sums bid amount times quantity over all bids. It then opens the auction bid
 * screen through the presenter's router, passing the product id and that total. All state is read
 * from the presenter at click time.
 */
package app.ui.modules;

import android.view.View;

import app.outfit.picker.VariationBid;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BidSubmitListener implements View.OnClickListener {
    /**
     * Supplies the bid map, product, approval service and router, and is read again on every
     * click.
     */
    public final MultiBidPickerView presenter;

    public BidSubmitListener(MultiBidPickerView multiBidPickerView) {
        this.presenter = multiBidPickerView;
    }

    @Override
    public final void onClick(View view) {
        // Keys are compared against variation ids, so each entry is the bid placed on one
        // variation.
        Iterator<Map.Entry<String, VariationBid>> it = this.presenter.getMultiBidContext().bids.entrySet().iterator();
        // Every bid has to reach the price of its variation
        boolean allBidsValid = true;
        while (it.hasNext()) {
            Map.Entry<String, VariationBid> next = it.next();
            Product product = this.presenter.getProductContext().product;
            // Stays null when the product or its variation list is null or no id matches. That bid
            // is then not checked and cannot fail validation.
            ProductVariationConfig productVariationConfig = null;
            if (product != null && product.variations != null) {
                for (ProductVariationConfig variation : product.variations) {
                    if (Intrinsics.areEqual(variation.variationId, next.getKey())) {
                        productVariationConfig = variation;
                        break;
                    }
                }
            }
            if (productVariationConfig != null) {
                // compareTo ignores scale, so a bid of 10.00 passes a price of 10. One failing bid
                // keeps the flag false, though the loop still visits the rest.
                allBidsValid &= next.getValue().bidAmount.compareTo(new BigDecimal(productVariationConfig.price)) >= 0;
            }
        }
        if (allBidsValid && this.presenter.getCustomerApprovalService().isApproved()) {
            Product product2 = this.presenter.getProductContext().product;
            String str = product2 == null ? null : product2.id;
            // Without a product id the tap does nothing.
            if (str != null) {
                MultiBidPickerView multiBidPickerView = this.presenter;
                BigDecimal total = BigDecimal.valueOf(0L);
                Iterator<VariationBid> it3 = multiBidPickerView.getMultiBidContext().bids.values().iterator();
                while (it3.hasNext()) {
                    VariationBid variationBid = it3.next();
                    // Bids of 12.50 × 2 and 30 × 1 give a total of 55.00.
                    BigDecimal multiply = variationBid.bidAmount.multiply(BigDecimal.valueOf(variationBid.quantity));
                    total = total.add(multiply);
                }
                // An empty bid map, or bids that all have quantity zero, give a total of 0, and no
                // screen opens.
                if (total.compareTo(BigDecimal.valueOf(0L)) > 0) {
                    multiBidPickerView.getRouter().openAuctionBid(str, total);
                }
            }
        }
    }
}
