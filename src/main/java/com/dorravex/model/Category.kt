package com.dorravex.model

import com.dorravex.model.config.ImageConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "handle") val handle: String = "",
    @Json(name = "image") val image: ImageConfig? = null,
    @Json(name = "tags") val tags: List<Tag> = emptyList(),
)
