/*
 * Pairs a required product id with an optional variation id and compares two bookmarks by both, so
 * the same product saved with and without a variation yields two distinct values.
 */
package app.product.config;

import kotlin.jvm.internal.Intrinsics;

public final class Bookmark {
    public final String productId;
    public final String variationId;

    public Bookmark(String productId, String variationId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.productId = productId;
        this.variationId = variationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Bookmark)) return false;
        Bookmark that = (Bookmark) other;
        return Intrinsics.areEqual(this.productId, that.productId) && 
               Intrinsics.areEqual(this.variationId, that.variationId);
    }

    @Override
    public int hashCode() {
        String productId = this.productId;
        // Combines as productId hash * 31 + variationId hash, with null counting as 0; productId
        // "a" (hash 97) with no variation gives 3007.
        int result = (productId != null ? productId.hashCode() : 0) * 31;
        String variationId = this.variationId;
        return result + (variationId != null ? variationId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Bookmark(productId=");
        sb.append(this.productId);
        sb.append(", variationId=");
        return sb.append(this.variationId).append(')').toString();
    }
}
