package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageImagePreferences(
    @Json(name = "altText")
    val  altText: String ="",
    @Json(name = "index")
    val index :Int=0
)
