package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageNavBarTheme(
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "navLogos") val navLogos: List<HomepageThemeNavLogo>? = null,
    @Json(name = "homepageSwitcher") val homepageSwitcher: List<HomepageSwitcherTheme>? = null,
)
