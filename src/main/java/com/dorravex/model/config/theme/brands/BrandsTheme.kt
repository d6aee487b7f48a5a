/*
 * Bundles nullable sub-themes and one nullable search-bar flag, each defaulting to null so partial
 * JSON still parses. The JSON key "list" fills the property brandsList, so renaming either side
 * breaks that mapping.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsTheme(
    @JvmField
    @Json(name = "navigationBar") val navigationBar: NavigationBarTheme? = null,
    @JvmField
    @Json(name = "showSearchbar") val showSearchbar: Boolean? = null,
    @JvmField
    @Json(name = "featuredBrand") val featuredBrand: FeaturedBrandTheme? = null,
    @JvmField
    @Json(name = "scroller") val scroller: ScrollerTheme? = null,
    @JvmField
    @Json(name = "list") val brandsList: ListTheme? = null,
    @JvmField
    @Json(name = "tabBar") val tabBar: TabBarTheme? = null
)
