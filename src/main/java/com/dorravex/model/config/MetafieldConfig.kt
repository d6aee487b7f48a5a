/*
 * Holds one key and value string pair for JSON, each defaulting to empty.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetafieldConfig(
    @JvmField
    @Json(name = "key")
    val key: String = "",
    @JvmField
    @Json(name = "value")
    val value: String = "",
)
