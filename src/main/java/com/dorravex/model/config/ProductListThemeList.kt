/*
 * Holds the list layout's theme: a cell spacing, a cell theme and product cell settings, each
 * optional and defaulting to null.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListThemeList(
    @JvmField
    @Json(name = "cellSpacing") val cellSpacing: Int? = null,
    @JvmField
    @Json(name = "cell") val cell: ProductCellTheme? = null,
    @JvmField
    @Json(name = "productCell") val productCell: ProductListThemeProductCell? = null,
)
