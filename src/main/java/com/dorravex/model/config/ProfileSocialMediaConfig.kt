/*
 * Holds profile social media settings: image strings, link configs and a tint, each defaulted when
 * absent. The tint default is what toColorConfig builds from "#000000".
 */
package com.dorravex.model.config

import app.ui.modules.ModuleUtilsKt.toColorConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSocialMediaConfig(
    @JvmField
    @Json(name = "images")
    val images: List<String> = listOf(),
    @JvmField
    @Json(name = "links")
    val links: List<LinkConfig> = emptyList(),
    @JvmField
    @Json(name = "tint")
    val tint: ColorConfig = toColorConfig("#000000")
)
