/*
 * Holds three lists of menu items named parents, children and subChildren; a list missing from the
 * JSON becomes empty.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMenu(
    @JvmField
    @Json(name = "parents") val parents: List<CategoryMenuItem> = emptyList(),
    @JvmField
    @Json(name = "children") val children: List<CategoryMenuItem> = emptyList(),
    @JvmField
    @Json(name = "subChildren") val subChildren: List<CategoryMenuItem> = emptyList()
)
