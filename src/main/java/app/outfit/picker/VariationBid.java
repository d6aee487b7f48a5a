/*
 * An immutable bid for one variation that pairs an amount with a quantity. Updates build a new
 * instance through copy$default. Equality, hashing and the text form are all value-based, which
 * suits map storage and the debug logs.
 */
package app.outfit.picker;

import java.math.BigDecimal;

public final class VariationBid {
    public final BigDecimal bidAmount;
    public final int quantity;

    public VariationBid(BigDecimal bigDecimal, int quantity) {
        this.bidAmount = bigDecimal;
        this.quantity = quantity;
    }

    // Mask bit 1 keeps the current bid amount, bit 2 keeps the current quantity
    public static VariationBid copy$default(VariationBid variationBid, BigDecimal bigDecimal, int quantity, int mask) {
        // With both bits clear, both arguments are used as given; the amount must end up non-null
        // or the check below throws.
        if ((mask & 1) != 0) {
            bigDecimal = variationBid.bidAmount;
        }
        if ((mask & 2) != 0) {
            quantity = variationBid.quantity;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bigDecimal, "bidAmount");
        return new VariationBid(bigDecimal, quantity);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VariationBid)) {
            return false;
        }
        VariationBid variationBid = (VariationBid) obj;
        // BigDecimal equality counts scale, so 1.0 and 1.00 are unequal here.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.bidAmount, variationBid.bidAmount) && this.quantity == variationBid.quantity;
    }

    @Override
    public int hashCode() {
        // Needs a non-null amount, which copy$default guarantees but the constructor does not
        // check.
        return Integer.hashCode(this.quantity) + (this.bidAmount.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VariationBid(bidAmount=");
        builder.append(this.bidAmount);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(')');
        return builder.toString();
    }
}
