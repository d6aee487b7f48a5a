/*
 * One switcher entry from JSON: an icon string and a LinkConfig link, both null by default.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageSwitcherTheme(
    @JvmField
    @Json(name = "icon") val icon: String? = null,
    @JvmField
    @Json(name = "link") val link: LinkConfig? = null,
)
