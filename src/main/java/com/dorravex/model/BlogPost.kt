package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.ImageConfig

@JsonClass(generateAdapter = true)
internal data class BlogPost(
  @Json(name = "id") val id: String,
  @Json(name = "createdAt") val createdAt: String = "",
  @Json(name = "title") val title: String = "",
  @Json(name = "image") val image: ImageConfig = ImageConfig(),
  @Json(name = "url") val url: String = "",
  @Json(name = "body") val body: String = "",
  @Json(name = "bodyHtml") val bodyHtml: String = "",
  @Json(name = "bodyMarkdown") val bodyMarkdown: String = "",
)
