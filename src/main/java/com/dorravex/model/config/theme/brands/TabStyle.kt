/*
 * Styles one tab: the indicator color as text, an indicator height that may be null, and the tab's
 * label style.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabStyle(
    @JvmField
    @Json(name = "indicatorColor") val indicatorColor: String? = null,
    @JvmField
    @Json(name = "indicatorHeight") val indicatorHeight: Int? = null,
    @JvmField
    @Json(name = "label") val label: LabelTheme? = null
)
