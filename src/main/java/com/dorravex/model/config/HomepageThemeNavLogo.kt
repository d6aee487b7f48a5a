/*
 * A navigation logo from JSON; its url is required and has no default.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageThemeNavLogo(
    @JvmField
    @Json(name = "url") val url: String,
)
