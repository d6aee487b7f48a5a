package com.dorravex.model

import com.squareup.moshi.JsonClass

/**
 * All three fields are required; the adapter throws if any key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class LegacyBasketItem(
    val product: Product,
    val variationIndex: Int,
    val quantity: Int,
)
