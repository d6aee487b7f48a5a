package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabBarItem(
  @Json(name = "tabBarType")
  val tabBarType: String = "",
  @Json(name = "title")
  val title: String = "",
  @Json(name = "uppercased")
  val uppercased: Boolean = false,
  @Json(name = "storekey")
  val storekey: String? = null,
)
