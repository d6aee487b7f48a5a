/*
 * Immutable value holding a basket subtotal, a shipping cost and a grand total as BigDecimals.
 * GooglePayTotalsListener formats these fields. Equality compares each amount with
 * BigDecimal.equals, which is scale-sensitive, so 5.0 and 5.00 count as different.
 */
package app.basket.ui;

import java.math.BigDecimal;

public final class TotalCost {

    public final BigDecimal basketSubtotal;

    public final BigDecimal shippingCost;

    public final BigDecimal totalCost;

    public TotalCost(BigDecimal basketSubtotal, BigDecimal shippingCost, BigDecimal totalCost) {
        this.basketSubtotal = basketSubtotal;
        this.shippingCost = shippingCost;
        this.totalCost = totalCost;
    }

    @Override
    public boolean equals(Object totalCost) {
        if (this == totalCost) return true;
        if (!(totalCost instanceof TotalCost)) return false;
        TotalCost totalCost2 = (TotalCost) totalCost;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.basketSubtotal, totalCost2.basketSubtotal)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shippingCost, totalCost2.shippingCost)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalCost, totalCost2.totalCost)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals ((subtotal*31 + shipping)*31 + total) over the fields' hashes. Example: hashes 1,
        // 2, 3 give (31 + 2)*31 + 3 = 1026. All three fields must be non-null.
        return this.totalCost.hashCode() + ((this.shippingCost.hashCode() + (this.basketSubtotal.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "TotalCost(" +
                "basketSubtotal=" + this.basketSubtotal +
                ", shippingCost=" + this.shippingCost +
                ", totalCost=" + this.totalCost +
                ')';
    }
}
