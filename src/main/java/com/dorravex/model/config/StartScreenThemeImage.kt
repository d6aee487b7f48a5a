/*
 * Holds an optional url and link, both defaulting to null when their JSON keys are missing.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartScreenThemeImage(
    @JvmField
    @Json(name = "url")
    val url: String? = null,
    @JvmField
    @Json(name = "link")
    val link: LinkConfig? = null,
)
