/*
 * Holds the navigation bar's title style, background color text and border; a JSON key that is
 * absent leaves its property null.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationBarTheme(
    @JvmField
    @Json(name = "title") val title: LabelTheme? = null,
    @JvmField
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @JvmField
    @Json(name = "border") val border: BorderStyle? = null
)
