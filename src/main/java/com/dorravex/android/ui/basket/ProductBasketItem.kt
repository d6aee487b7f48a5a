/*
 * Holds one basket line as a product, a chosen variation id, a quantity and a wishlist flag, and
 * finds that variation in the product.
 */
package com.dorravex.android.ui.basket

import com.squareup.moshi.JsonClass
import com.dorravex.model.Product
import com.dorravex.model.config.ProductVariationConfig
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class ProductBasketItem(
        @JvmField val product: Product,
        @JvmField val variationId: String,
        @JvmField val quantity: Int,
        @JvmField val isInWishlist: Boolean) {

    /**
     * Returns the first variation whose id matches; on no match it logs an error and returns a
     * default ProductVariationConfig, never null.
     */
    fun findVariation() = product.variations.firstOrNull { it.variationId == variationId }
            ?: let {
                Timber.e(RuntimeException("Could not find product variations"))
                ProductVariationConfig()
            }

}
