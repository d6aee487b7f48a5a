/*
 * A callback that records a chosen quantity for one variation in the sheet's shared
 * MultiBidContext. It keeps the stored amount, or, for a variation with no entry, takes the
 * starting amount from the variation's price.
 */
package app.outfit.picker;

import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;
import java.util.Map;

public final class QuantityBidUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MultiBidVariationView sheet;
    public final ProductVariationConfig variation;

    public QuantityBidUpdater(MultiBidVariationView multiBidVariationView, ProductVariationConfig productVariationConfig) {
        super(1);
        this.sheet = multiBidVariationView;
        this.variation = productVariationConfig;
    }

    @Override
    public Object invoke(Object obj) {
        // The number is truncated to an int and boxed, so 2.9 becomes 2.
        obj = ((Number) obj).intValue();
        MultiBidContext multiBidContext = this.sheet.getMultiBidContext();
        ProductVariationConfig productVariationConfig = this.variation;
        if (multiBidContext == null) {
            // A missing context ends in a NullPointerException before anything is written.
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productVariationConfig, "variation");
        VariationBid variationBid = multiBidContext.bids.get(productVariationConfig.variationId);
        if (variationBid != null) {
            // Mask 1 keeps the stored amount, so the null amount passed here is replaced. For
            // example, (12.50, 0) with quantity 2 becomes (12.50, 2).
            multiBidContext.bids.put(productVariationConfig.variationId, VariationBid.copy$default(variationBid, null, ((Integer) obj).intValue(), 1));
        } else {
            Map bids = multiBidContext.bids;
            ProductVariationConfig productVariationConfig2 = this.variation;
            bids.put(productVariationConfig2.variationId, new VariationBid(new BigDecimal(productVariationConfig2.price), ((Integer) obj).intValue()));
        }
        timber.log.Timber.d("Current bid settings: " + multiBidContext.bids);
        return kotlin.Unit.INSTANCE;
    }
}
