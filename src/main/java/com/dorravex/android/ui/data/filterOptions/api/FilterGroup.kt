/*
 * Moshi-mapped filter group from the API: id, title, a selection mode read from the "selectType"
 * key, and its filter values. Every property is null when its key is absent.
 */
package com.dorravex.android.ui.data.filterOptions.api

import app.filters.api.SelectionMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterGroup(
    @JvmField
    @Json(name = "id") val id: String? = null,
    @JvmField
    @Json(name = "title") val title: String? = null,
    @JvmField
    @Json(name = "selectType") val type: SelectionMode? = null,
    @JvmField
    @Json(name = "filters") val filters: List<FilterValue>? = null
)
