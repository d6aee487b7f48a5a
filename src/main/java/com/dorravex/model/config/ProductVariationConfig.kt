/*
 * Holds one product variation as Moshi reads it: identifiers, price strings and price lists, up to
 * three option values, an image id, a quantity and metafields. @JsonClass(generateAdapter = true)
 * makes Moshi use ProductVariationConfigJsonAdapter. Every parameter has a default, so a name
 * absent from the JSON falls back to it.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.Price

@JsonClass(generateAdapter = true)
data class ProductVariationConfig(
    @JvmField
    @Json(name = "variationId")
    val variationId: String = "",
    @JvmField
    @Json(name = "variationName")
    val variationName: String = "",
    @JvmField
    @Json(name = "price")
    val price: String = "0",
    @JvmField
    @Json(name = "prices")
    val prices: List<Price> = emptyList(),
    @JvmField
    @Json(name = "originalPrice")
    val originalPrice: String? = null,
    @JvmField
    @Json(name = "originalPrices")
    val originalPrices: List<Price> = emptyList(),
    @JvmField
    @Json(name = "option1")
    val option1: OptionValueConfig? = null,
    @JvmField
    @Json(name = "option2")
    val option2: OptionValueConfig? = null,
    @JvmField
    @Json(name = "option3")
    val option3: OptionValueConfig? = null,
    @JvmField
    @Json(name = "imageId")
    val imageId: String? = null,
    @JvmField
    @Json(name = "quantity")
    val quantity: Int = 0,
    @JvmField
    @Json(name = "metafields")
    val metafields: List<MetafieldConfig> = emptyList(),
) {
    // The getter that Java callers use besides the field.
    fun getVariationId(): String = variationId
}
