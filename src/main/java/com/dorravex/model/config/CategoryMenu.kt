package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMenu(
    @Json(name = "parents") val parents: List<CategoryMenuItem> = emptyList(),
    @Json(name = "children") val children: List<CategoryMenuItem> = emptyList(),
    @Json(name = "subChildren") val subChildren: List<CategoryMenuItem> = emptyList()
)
