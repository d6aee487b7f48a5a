/*
 * Sets the horizontal spacing, default 8, and an optional active filter theme for a stack of
 * active filters.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveFiltersStackTheme(
    @JvmField
    @Json(name = "horizontalSpacing") val horizontalSpacing: Int = 8,
    @JvmField
    @Json(name = "activeFilter")     val activeFilter: ActiveFilterTheme? = null
)
