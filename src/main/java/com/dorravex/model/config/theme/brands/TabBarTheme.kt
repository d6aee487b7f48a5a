/*
 * Pairs the style for the selected tab with the style for the other tabs; each may be null.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabBarTheme(
    @JvmField
    @Json(name = "selectedTabStyle") val selectedTabStyle: TabStyle? = null,
    @JvmField
    @Json(name = "tabStyle") val tabStyle: TabStyle? = null
)
