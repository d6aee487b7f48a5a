/*
 * Groups the filters theme sections: active-filters stack, buttons, detail and master lists and
 * navigation bar, each nullable and left null when its JSON key is absent.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.ListTheme

@JsonClass(generateAdapter = true)
data class FiltersTheme(
    @JvmField
    @Json(name = "activeFiltersStack")
    val activeFiltersStack: ActiveFiltersStackTheme? = null,
    @JvmField
    @Json(name = "buttons")
    val buttons: FiltersButtonsTheme? = null,
    @JvmField
    @Json(name = "detailList")
    val detailList: ListTheme? = null,
    @JvmField
    @Json(name = "masterList")
    val masterList: ListTheme? = null,
    @JvmField
    @Json(name = "navigationBar")
    val navigationBar: FiltersNavigationBarTheme? = null,
)
