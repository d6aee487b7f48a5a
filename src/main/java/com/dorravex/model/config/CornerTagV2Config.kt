/*
 * Holds an optional tag and imageUrl from JSON; each is null when its key is absent.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CornerTagV2Config(
    @JvmField
    @Json(name = "tag")
    val tag: String? = null,
    @JvmField
    @Json(name = "imageUrl")
    val imageUrl: String? = null
)
