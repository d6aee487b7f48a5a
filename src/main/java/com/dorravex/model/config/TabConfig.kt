/*
 * Holds an optional productCell theme; Moshi generates its adapter from @JsonClass.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabConfig(
    @JvmField
    @Json(name = "productCell") val productCell: ProductListThemeProductCell? = null
)
