package com.dorravex.model.config

import app.ui.modules.toColorConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tint default comes from calling toColorConfig each time tint is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ProfileSocialMediaConfig(
    @Json(name = "images")
    val images: List<String> = listOf(),
    @Json(name = "links")
    val links: List<LinkConfig> = emptyList(),
    @Json(name = "tint")
    val tint: ColorConfig = "#000000".toColorConfig()
)
