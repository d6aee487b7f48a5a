/*
 * Configures the product grid's spacing, column count and cell styles; only columnCount has a
 * non-null default, 2, and the rest default to null.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListThemeGrid(
    @JvmField
    @Json(name = "cellSpacing") val cellSpacing: Int? = null,
    @JvmField
    @Json(name = "columnCount") val columnCount: Int? = 2,
    @JvmField
    @Json(name = "cell") val cell: ProductCellTheme? = null,
    @JvmField
    @Json(name = "productCell") val productCell: ProductListThemeProductCell? = null,
)
