/*
 * Describes an image read from JSON: imageId and url default to empty strings, while altText,
 * width and height stay null when absent. The Json annotations target the constructor parameters.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageConfig(
    @JvmField
    @param:Json(name = "imageId") val imageId: String = "",
    @JvmField
    @param:Json(name = "url") val url: String = "",
    @JvmField
    @param:Json(name = "altText") val altText: String? = null,
    @JvmField
    @param:Json(name = "width") val width: Int? = null,
    @JvmField
    @param:Json(name = "height") val height: Int? = null
) {
    // The getter that Java callers use besides the field.
    fun getUrl(): String = url
}
