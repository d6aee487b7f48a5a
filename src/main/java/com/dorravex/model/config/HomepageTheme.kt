/*
 * Top-level homepage theme from JSON, holding only an optional navigation bar theme that is null
 * by default.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageTheme(
    @JvmField
    @Json(name = "navigationBar") val navigationBar: HomepageNavBarTheme? = null,
)
