/*
 * Holds a blog category decoded from JSON; only id is required, and the other four strings default
 * to empty when absent.
 */
package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogCategory(
  @JvmField
  @Json(name = "id") val id: String,
  @JvmField
  @Json(name = "name") val name: String = "",
  @JvmField
  @Json(name = "createdAt") val createdAt: String = "",
  @JvmField
  @Json(name = "updatedAt") val updatedAt: String = "",
  @JvmField
  @Json(name = "handle") val handle: String = "",
)
