package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every flag defaults to null, so a missing key stays distinct from an explicit false.
 */
@JsonClass(generateAdapter = true)
data class ProductListThemeProductCellConfig(
    @Json(name = "isAddToBasketEnabled") val isAddToBasketEnabled: Boolean? = null,
    @Json(name = "isQuantityPickerEnabled") val isQuantityPickerEnabled: Boolean? = null,
    @Json(name = "isTagsEnabled") val isTagsEnabled: Boolean? = null,
    @Json(name = "isAddToWishlistEnabled") val isAddToWishlistEnabled: Boolean? = null
)
