package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetafieldConfig(
    @Json(name = "key")
    val key: String = "",
    @Json(name = "value")
    val value: String = "",
)
