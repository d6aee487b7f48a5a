/*
 * Holds a blog post decoded from JSON; only id is required, every string field defaults to empty,
 * and image defaults to ImageConfig() when the JSON omits it.
 */
package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.ImageConfig

@JsonClass(generateAdapter = true)
data class BlogPost(
  @JvmField
  @Json(name = "id") val id: String,
  @JvmField
  @Json(name = "createdAt") val createdAt: String = "",
  @JvmField
  @Json(name = "title") val title: String = "",
  @JvmField
  @Json(name = "image") val image: ImageConfig = ImageConfig(),
  @JvmField
  @Json(name = "url") val url: String = "",
  @JvmField
  @Json(name = "body") val body: String = "",
  @JvmField
  @Json(name = "bodyHtml") val bodyHtml: String = "",
  @JvmField
  @Json(name = "bodyMarkdown") val bodyMarkdown: String = "",
)
