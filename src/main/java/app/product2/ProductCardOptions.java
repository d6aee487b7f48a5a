/*
 * Immutable set of four flags that say which actions a product card offers and whether it shows
 * tags. Equality, hashing and the text form all cover the same four fields, so two option sets
 * match only when every flag matches.
 */
package app.product2;

public final class ProductCardOptions {
    public final boolean canAddToBasket;
    public final boolean canAddToWishlist;
    public final boolean canUpdateQuantity;
    public final boolean shouldDisplayTags;

    /**
     * The fourth argument is stored as shouldDisplayTags, so callers pass the tag flag last.
     */
    public ProductCardOptions(boolean canAddToBasket, boolean canAddToWishlist, boolean canUpdateQuantity, boolean hasTags) {
        this.canAddToBasket = canAddToBasket;
        this.canAddToWishlist = canAddToWishlist;
        this.canUpdateQuantity = canUpdateQuantity;
        this.shouldDisplayTags = hasTags;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCardOptions)) {
            return false;
        }
        ProductCardOptions productCardOptions = (ProductCardOptions) obj;
        return this.canAddToBasket == productCardOptions.canAddToBasket && this.canAddToWishlist == productCardOptions.canAddToWishlist && this.canUpdateQuantity == productCardOptions.canUpdateQuantity && this.shouldDisplayTags == productCardOptions.shouldDisplayTags;
    }

    public int hashCode() {
        // Folds each flag in as 0 or 1 with multiplier 31. For example, all four true gives
        // ((1*31+1)*31+1)*31+1 = 30784, and all false gives 0.
        int result = (this.canAddToBasket ? 1 : 0) * 31;
        result = (result + (this.canAddToWishlist ? 1 : 0)) * 31;
        result = (result + (this.canUpdateQuantity ? 1 : 0)) * 31;
        return result + (this.shouldDisplayTags ? 1 : 0);
    }

    public String toString() {
        // The text label reads ProductCardSupportedOptions, which differs from the class name.
        StringBuilder builder = new StringBuilder("ProductCardSupportedOptions(canAddToBasket=");
        builder.append(canAddToBasket);
        builder.append(", canAddToWishlist=");
        builder.append(canAddToWishlist);
        builder.append(", canUpdateQuantity=");
        builder.append(canUpdateQuantity);
        builder.append(", shouldDisplayTags=");
        return builder.append(shouldDisplayTags).append(")").toString();
    }
}
