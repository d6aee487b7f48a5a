/*
 * Immutable snapshot of one product as a list shows it: identity, stock and sale flags, names,
 * price, image, tags, basket quantity and the cursor of the page it came from. The constructor
 * rejects a null id, brandName or paginationCursor. copy$default builds a changed copy by taking
 * each field either from the old state or from a new argument, chosen by a bit mask, and then
 * applies a stricter null check. equals and hashCode both use all fourteen fields, so two states
 * are equal only when every field matches.
 */
package app.product2;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ProductState {
    public final String brandName;
    /**
     * Held as a VariationInfo; copy$default requires it to be non-null, but the constructor does
     * not check it.
     */
    public final VariationInfo basketQuantity;
    public final ProductPrice currentPrice;
    public final String id;
    public final String imageUrl;
    public final boolean isAuction;
    public final boolean isInWishlist;
    public final boolean isLowStock;
    public final boolean isNew;
    public final boolean isOnSale;
    public final boolean isOutOfStock;
    /**
     * Required by the constructor and part of equals, so the same product reached from two
     * different pages gives two unequal states.
     */
    public final String paginationCursor;
    public final String productName;
    /**
     * Compared through the list's own equals, so element order and element equality both count.
     */
    public final List<TagState> tags;

    /**
     * Only id, brandName and paginationCursor are checked here. productName, currentPrice,
     * imageUrl, tags and basketQuantity may arrive null through this path, and equals, hashCode
     * and toString each handle a null in those fields.
     */
    public ProductState(String id, boolean isAuction, boolean isOnSale, boolean isOutOfStock, boolean isLowStock, boolean isNew, boolean isInWishlist, String brandName, String productName, ProductPrice currentPrice, String paginationCursor, String imageUrl, List<TagState> tags, VariationInfo basketQuantity) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        Intrinsics.checkNotNullParameter(paginationCursor, "paginationCursor");
        this.id = id;
        this.isAuction = isAuction;
        this.isOnSale = isOnSale;
        this.isOutOfStock = isOutOfStock;
        this.isLowStock = isLowStock;
        this.isNew = isNew;
        this.isInWishlist = isInWishlist;
        this.brandName = brandName;
        this.productName = productName;
        this.currentPrice = currentPrice;
        this.paginationCursor = paginationCursor;
        this.imageUrl = imageUrl;
        this.tags = tags;
        this.basketQuantity = basketQuantity;
    }

    /**
     * Each mask bit, from 1 up to 8192, follows the field order of the constructor. When a bit is
     * set, that field is taken from productState. For example, mask 129 (1 + 128) keeps id and
     * brandName, and 16383 keeps all fourteen fields. A clear bit makes the field take its new
     * argument.
     */
    public static ProductState copy$default(ProductState productState, String newId, boolean newIsAuction, boolean newIsOnSale, boolean newIsOutOfStock, boolean newIsLowStock, boolean newIsNew, boolean newIsInWishlist, String newBrandName, String newProductName, ProductPrice newCurrentPrice, String newPaginationCursor, String newImageUrl, List newTags, VariationInfo newBasketQuantity, int mask) {
        // With mask 0 no field of productState is read, but the requireNonNull after the field
        // choice still rejects a null productState.
        String id = (mask & 1) != 0 ? productState.id : newId;
        boolean isAuction = (mask & 2) != 0 ? productState.isAuction : newIsAuction;
        boolean isOnSale = (mask & 4) != 0 ? productState.isOnSale : newIsOnSale;
        boolean isOutOfStock = (mask & 8) != 0 ? productState.isOutOfStock : newIsOutOfStock;
        boolean isLowStock = (mask & 16) != 0 ? productState.isLowStock : newIsLowStock;
        boolean isNew = (mask & 32) != 0 ? productState.isNew : newIsNew;
        boolean isInWishlist = (mask & 64) != 0 ? productState.isInWishlist : newIsInWishlist;
        String brandName = (mask & 128) != 0 ? productState.brandName : newBrandName;
        String productName = (mask & 256) != 0 ? productState.productName : newProductName;
        ProductPrice currentPrice = (mask & 512) != 0 ? productState.currentPrice : newCurrentPrice;
        String paginationCursor = (mask & 1024) != 0 ? productState.paginationCursor : newPaginationCursor;
        String imageUrl = (mask & 2048) != 0 ? productState.imageUrl : newImageUrl;
        List tags = (mask & 4096) != 0 ? productState.tags : newTags;
        VariationInfo basketQuantity = (mask & 8192) != 0 ? productState.basketQuantity : newBasketQuantity;
        Objects.requireNonNull(productState);
        // After the choice, eight object fields must be non-null, where the constructor checks
        // only three. For example, a state built with a null imageUrl cannot be copied with bit
        // 2048 set, because the kept null fails here.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(currentPrice, "currentPrice");
        Intrinsics.checkNotNullParameter(paginationCursor, "paginationCursor");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(basketQuantity, "basketQuantity");
        return new ProductState(id, isAuction, isOnSale, isOutOfStock, isLowStock, isNew, isInWishlist, brandName, productName, currentPrice, paginationCursor, imageUrl, tags, basketQuantity);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductState)) {
            return false;
        }
        ProductState productState = (ProductState) obj;
        // Object fields go through Intrinsics.areEqual, which treats two nulls as equal, and
        // booleans are compared with ==.
        return Intrinsics.areEqual(this.id, productState.id) && this.isAuction == productState.isAuction && this.isOnSale == productState.isOnSale && this.isOutOfStock == productState.isOutOfStock && this.isLowStock == productState.isLowStock && this.isNew == productState.isNew && this.isInWishlist == productState.isInWishlist && Intrinsics.areEqual(this.brandName, productState.brandName) && Intrinsics.areEqual(this.productName, productState.productName) && Intrinsics.areEqual(this.currentPrice, productState.currentPrice) && Intrinsics.areEqual(this.paginationCursor, productState.paginationCursor) && Intrinsics.areEqual(this.imageUrl, productState.imageUrl) && Intrinsics.areEqual(this.tags, productState.tags) && Intrinsics.areEqual(this.basketQuantity, productState.basketQuantity);
    }

    public int hashCode() {
        String str = this.id;
        // Uses the same 31-multiplier fold as the other value classes. A null field adds 0 and
        // each boolean adds 0 or 1. The result uses the same fourteen fields as equals, so equal
        // states always hash alike. Int overflow wraps silently, which does no harm to a hash.
        int result = (str != null ? str.hashCode() : 0) * 31;
        result = (result + (this.isAuction ? 1 : 0)) * 31;
        result = (result + (this.isOnSale ? 1 : 0)) * 31;
        result = (result + (this.isOutOfStock ? 1 : 0)) * 31;
        result = (result + (this.isLowStock ? 1 : 0)) * 31;
        result = (result + (this.isNew ? 1 : 0)) * 31;
        result = (result + (this.isInWishlist ? 1 : 0)) * 31;
        String brand = this.brandName;
        result = (result + (brand != null ? brand.hashCode() : 0)) * 31;
        String name = this.productName;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        ProductPrice productPrice = this.currentPrice;
        result = (result + (productPrice != null ? productPrice.hashCode() : 0)) * 31;
        String cursor = this.paginationCursor;
        result = (result + (cursor != null ? cursor.hashCode() : 0)) * 31;
        String url = this.imageUrl;
        result = (result + (url != null ? url.hashCode() : 0)) * 31;
        List<TagState> list = this.tags;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        VariationInfo quantity = this.basketQuantity;
        return result + (quantity != null ? quantity.hashCode() : 0);
    }

    public String toString() {
        // Writes the fields in constructor order, which lets the text be read side by side with
        // the copy$default mask bits.
        StringBuilder builder = new StringBuilder("ProductState(id=");
        builder.append(this.id);
        builder.append(", isAuction=");
        builder.append(this.isAuction);
        builder.append(", isOnSale=");
        builder.append(this.isOnSale);
        builder.append(", isOutOfStock=");
        builder.append(this.isOutOfStock);
        builder.append(", isLowStock=");
        builder.append(this.isLowStock);
        builder.append(", isNew=");
        builder.append(this.isNew);
        builder.append(", isInWishlist=");
        builder.append(this.isInWishlist);
        builder.append(", brandName=");
        builder.append(this.brandName);
        builder.append(", productName=");
        builder.append(this.productName);
        builder.append(", currentPrice=");
        builder.append(this.currentPrice);
        builder.append(", paginationCursor=");
        builder.append(this.paginationCursor);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", basketQuantity=");
        builder.append(this.basketQuantity);
        builder.append(")");
        return builder.toString();
    }

    public final String getId() {
        return this.id;
    }
}
