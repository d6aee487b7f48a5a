/*
 * Holds three non-null values defaulting to empty text or false, plus a nullable storekey
 * defaulting to null, for Moshi to read and write.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabBarItem(
  @JvmField
  @Json(name = "tabBarType")
  val tabBarType: String = "",
  @JvmField
  @Json(name = "title")
  val title: String = "",
  @JvmField
  @Json(name = "uppercased")
  val uppercased: Boolean = false,
  @JvmField
  @Json(name = "storekey")
  val storekey: String? = null,
)
