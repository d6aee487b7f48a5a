/*
 * Holds navigation bar theme settings: an optional title label theme and two optional Boolean
 * flags, each defaulting to null.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme

@JsonClass(generateAdapter = true)
data class ProductListThemeNavigationBar(
    @JvmField
    @Json(name = "title") val title: LabelTheme? = null,
    @JvmField
    @Json(name = "isExpandable") val isExpandable: Boolean? = null,
    @JvmField
    @Json(name = "backgroundColor")
    val isLayoutSwitchEnabled: Boolean? = null,
)
