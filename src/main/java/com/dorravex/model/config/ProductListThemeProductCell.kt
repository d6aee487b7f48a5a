/*
 * Describes a product cell by an optional style string and an optional options object, both null
 * when missing from JSON.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListThemeProductCell(
    @JvmField
    @Json(name = "style") val style: String? = null,
    @JvmField
    @Json(name = "options") val options: ProductListThemeProductCellConfig? = null,
)
