/*
 * Describes one menu entry: only id is required, and every other string defaults to empty, which
 * its adapter applies when a member is absent from the JSON.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMenuItem(
    @JvmField
    @Json(name = "id") val id: String,
    @JvmField
    @Json(name = "parentID") val parentId: String = "",
    @JvmField
    @Json(name = "title") val title: String = "",
    @JvmField
    @Json(name = "handle") val handle: String = "",
    @JvmField
    @Json(name = "image") val image: String = "",
    @JvmField
    @Json(name = "type") val type: String = ""
) {
    override fun toString(): String =
        "CategoryMenuItem(id=$id, parentId=$parentId, title=$title, handle=$handle, image=$image, type=$type"
}
