/*
 * Identifies one product variation by two ids that the constructor requires to be non-null.
 * Equality and hashing use both ids, so records for different variations of the same product are
 * distinct values.
 */
package app.product.config;

import kotlin.jvm.internal.Intrinsics;

public final class RestockNotificationRecord {
    public final String productId;
    public final String variationId;

    public RestockNotificationRecord(String productId, String variationId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(variationId, "variationId");
        this.productId = productId;
        this.variationId = variationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestockNotificationRecord)) return false;
        RestockNotificationRecord that = (RestockNotificationRecord) other;
        return Intrinsics.areEqual(this.productId, that.productId) && 
               Intrinsics.areEqual(this.variationId, that.variationId);
    }

    @Override
    public int hashCode() {
        String productId = this.productId;
        int result = productId != null ? productId.hashCode() : 0;
        String variationId = this.variationId;
        // Uses the same formula as Bookmark, productId hash * 31 + variationId hash; ids "a" and
        // "b" give 97 * 31 + 98 = 3105.
        return result * 31 + (variationId != null ? variationId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RestockNotificationRecord(productId=");
        sb.append(this.productId);
        sb.append(", variationId=");
        return sb.append(this.variationId).append(')').toString();
    }
}
