package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogCategory(
  @Json(name = "id") val id: String,
  @Json(name = "name") val name: String = "",
  @Json(name = "createdAt") val createdAt: String = "",
  @Json(name = "updatedAt") val updatedAt: String = "",
  @Json(name = "handle") val handle: String = "",
)
