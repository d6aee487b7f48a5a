/*
 * Pairs a resolved product with the variation id chosen for its bookmark; BookmarkProductMatcher
 * builds these values and BookmarkVariationAdapter shows them.
 */
package app.bookmarks.ui;

import com.dorravex.model.Product;


public final class ProductBookmark {
    public final Product product;
    public final String variationId;

    public ProductBookmark(Product product, String str) {
        this.product = product;
        this.variationId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductBookmark)) {
            return false;
        }
        ProductBookmark productBookmark = (ProductBookmark) obj;
        // Two instances are equal when both product and variationId are equal; a null variationId
        // equals only another null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.product, productBookmark.product) || !kotlin.jvm.internal.Intrinsics.areEqual(this.variationId, productBookmark.variationId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // product must be non-null here, and a null variationId adds 0. Example: a product hash h
        // with a null variationId gives 31·h.
        int hashCode = this.product.hashCode() * 31;
        String str = this.variationId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("ProductBookmark(product=").append(this.product).append(", variationId=")
                .append((Object) this.variationId).append(')').toString();
    }
}
