/*
 * Holds two display options for a product cell, whether quick add is shown and an analytics event
 * name for clicks, with a bitmask constructor that fills in defaults. The no-argument constructor
 * passes mask 3, giving showQuickAdd true and no event name.
 */
package app.product.config;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCellConfig {
    public final boolean showQuickAdd;
    public final String analyticsEventOnClicked;

    // each set bit of defaults replaces the matching argument with its default value
    public ProductCellConfig(boolean showQuickAdd, String analyticsEventOnClicked, int defaults) {
        // Bit 1 forces showQuickAdd to true, so new ProductCellConfig(false, "x", 1) still yields
        // true with event "x".
        showQuickAdd = (defaults & 1) != 0 ? true : showQuickAdd;
        analyticsEventOnClicked = (defaults & 2) != 0 ? null : analyticsEventOnClicked;
        this.showQuickAdd = showQuickAdd;
        this.analyticsEventOnClicked = analyticsEventOnClicked;
    }

    public ProductCellConfig() {
        this(false, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductCellConfig)) return false;
        ProductCellConfig that = (ProductCellConfig) other;
        if (this.showQuickAdd != that.showQuickAdd) return false;
        return Intrinsics.areEqual(this.analyticsEventOnClicked, that.analyticsEventOnClicked);
    }

    @Override
    public int hashCode() {
        int showQuickAdd = this.showQuickAdd ? 1 : 0;
        String analyticsEventOnClicked = this.analyticsEventOnClicked;
        // The default config hashes to 1 * 31 + 0 = 31; quick add off with a null event hashes to
        // 0.
        return (showQuickAdd * 31) + (analyticsEventOnClicked != null ? analyticsEventOnClicked.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductCellConfig(showQuickAdd=");
        sb.append(this.showQuickAdd);
        sb.append(", analyticsEventOnClicked=");
        return sb.append(this.analyticsEventOnClicked).append("").toString();
    }
}
