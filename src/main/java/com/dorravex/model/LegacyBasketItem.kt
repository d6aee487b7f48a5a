/*
 * Records a product, the chosen variation index and a quantity.
 */
package com.dorravex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyBasketItem(
    @JvmField
    val product: Product,
    @JvmField
    val variationIndex: Int,
    @JvmField
    val quantity: Int,
)
