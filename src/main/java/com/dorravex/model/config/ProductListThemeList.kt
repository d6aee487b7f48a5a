package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a missing key and an explicit null read the same.
 */
@JsonClass(generateAdapter = true)
data class ProductListThemeList(
    @Json(name = "cellSpacing") val cellSpacing: Int? = null,
    @Json(name = "cell") val cell: ProductCellTheme? = null,
    @Json(name = "productCell") val productCell: ProductListThemeProductCell? = null,
)
