package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.Price

/**
 * A default applies only when the key is absent. An explicit JSON null for a non-null property
 * fails to parse rather than falling back to the default.
 */
@JsonClass(generateAdapter = true)
data class ProductVariationConfig(
    @Json(name = "variationId")
    val variationId: String = "",
    @Json(name = "variationName")
    val variationName: String = "",
    @Json(name = "price")
    val price: String = "0",
    @Json(name = "prices")
    val prices: List<Price> = emptyList(),
    @Json(name = "originalPrice")
    val originalPrice: String? = null,
    @Json(name = "originalPrices")
    val originalPrices: List<Price> = emptyList(),
    @Json(name = "option1")
    val option1: OptionValueConfig? = null,
    @Json(name = "option2")
    val option2: OptionValueConfig? = null,
    @Json(name = "option3")
    val option3: OptionValueConfig? = null,
    @Json(name = "imageId")
    val imageId: String? = null,
    @Json(name = "quantity")
    val quantity: Int = 0,
    @Json(name = "metafields")
    val metafields: List<MetafieldConfig> = emptyList(),
)
