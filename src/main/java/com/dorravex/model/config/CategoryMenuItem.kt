package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMenuItem(
    @Json(name = "id") val id: String,
    @Json(name = "parentID") val parentId: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "handle") val handle: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "type") val type: String = ""
) {
    override fun toString(): String =
        "CategoryMenuItem(id=$id, parentId=$parentId, title=$title, handle=$handle, image=$image, type=$type"
}
