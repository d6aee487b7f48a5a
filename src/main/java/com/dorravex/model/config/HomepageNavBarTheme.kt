/*
 * Holds the navigation bar styling read from JSON: a background color, a list of logos and a list
 * of switcher entries, each null by default.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageNavBarTheme(
    @JvmField
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @JvmField
    @Json(name = "navLogos") val navLogos: List<HomepageThemeNavLogo>? = null,
    @JvmField
    @Json(name = "homepageSwitcher") val homepageSwitcher: List<HomepageSwitcherTheme>? = null,
)
