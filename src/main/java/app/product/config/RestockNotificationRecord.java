package app.product.config;

import z.f.x0.f0.d.g;

public final class RestockNotificationRecord {
    public final String productId;
    public final String variationId;

    public RestockNotificationRecord(String productId, String variationId) {
        g.k(productId, "productId");
        g.k(variationId, "variationId");
        this.productId = productId;
        this.variationId = variationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestockNotificationRecord)) return false;
        RestockNotificationRecord that = (RestockNotificationRecord) other;
        return g.f(this.productId, that.productId) && 
               g.f(this.variationId, that.variationId);
    }

    @Override
    public int hashCode() {
        String productId = this.productId;
        int result = productId != null ? productId.hashCode() : 0;
        String variationId = this.variationId;
        return result * 31 + (variationId != null ? variationId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RestockNotificationRecord(productId=");
        sb.append(this.productId);
        sb.append(", variationId=");
        return unnamed.d.a(sb, this.variationId, "");
    }
}
