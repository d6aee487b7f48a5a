package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.ListTheme

@JsonClass(generateAdapter = true)
data class FiltersTheme(
    @Json(name = "activeFiltersStack")
    val activeFiltersStack: ActiveFiltersStackTheme? = null,
    @Json(name = "buttons")
    val buttons: FiltersButtonsTheme? = null,
    @Json(name = "detailList")
    val detailList: ListTheme? = null,
    @Json(name = "masterList")
    val masterList: ListTheme? = null,
    @Json(name = "navigationBar")
    val navigationBar: FiltersNavigationBarTheme? = null,
)
