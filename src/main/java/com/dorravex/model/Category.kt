package com.dorravex.model

import com.dorravex.model.config.ImageConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @JvmField
    @Json(name = "id") val id: String,
    @JvmField
    @Json(name = "name") val name: String = "",
    @JvmField
    @Json(name = "description") val description: String = "",
    @JvmField
    @Json(name = "handle") val handle: String = "",
    @JvmField
    @Json(name = "image") val image: ImageConfig? = null,
    @JvmField
    @Json(name = "tags") val tags: List<Tag> = emptyList(),
)
