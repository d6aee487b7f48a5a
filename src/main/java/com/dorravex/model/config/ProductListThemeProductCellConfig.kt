/*
 * Holds four optional flags read from JSON keys matching the property names; each defaults to
 * null, so a missing key and an explicit JSON null both give null.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListThemeProductCellConfig(
    @JvmField
    @Json(name = "isAddToBasketEnabled") val isAddToBasketEnabled: Boolean? = null,
    @JvmField
    @Json(name = "isQuantityPickerEnabled") val isQuantityPickerEnabled: Boolean? = null,
    @JvmField
    @Json(name = "isTagsEnabled") val isTagsEnabled: Boolean? = null,
    @JvmField
    @Json(name = "isAddToWishlistEnabled") val isAddToWishlistEnabled: Boolean? = null
)
