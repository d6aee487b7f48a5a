package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColorConfig(
        @JvmField
        @Json(name = "hex")
        val color: String
) {
    // The getter that Java callers use besides the field.
    fun getColor(): String = color
}
