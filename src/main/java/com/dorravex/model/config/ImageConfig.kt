package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageConfig(
    @param:Json(name = "imageId") val imageId: String = "",
    @param:Json(name = "url") val url: String = "",
    @param:Json(name = "altText") val altText: String? = null,
    @param:Json(name = "width") val width: Int? = null,
    @param:Json(name = "height") val height: Int? = null
)
