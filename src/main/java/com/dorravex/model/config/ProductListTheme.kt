/*
 * Groups the product list's theme: cell tags, navigation bar, grid and list styling, and a
 * background colour string. The JSON keys grid and list map to gridTheme and listTheme.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListTheme(
    @JvmField
    @Json(name = "cellTags") val cellTags: List<ProductCellTagConfigV2>? = null,
    @JvmField
    @Json(name = "navigationBar") val navigationBar: ProductListThemeNavigationBar? = null,
    @JvmField
    @Json(name = "grid") val gridTheme: ProductListThemeGrid? = null,
    @JvmField
    @Json(name = "list") val listTheme: ProductListThemeList? = null,
    @JvmField
    @Json(name = "backgroundColor") val backgroundColor: String? = null
) {
    // The getter that Java callers use besides the field.
    fun getNavigationBar(): ProductListThemeNavigationBar? = navigationBar
}
