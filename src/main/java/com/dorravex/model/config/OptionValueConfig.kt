package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An option's name and its value. */
@JsonClass(generateAdapter = true)
data class OptionValueConfig(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "value")
    val value: String = "",
)
