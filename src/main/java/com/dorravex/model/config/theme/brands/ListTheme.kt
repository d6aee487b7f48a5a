/*
 * Groups the section header, cell and separator themes of a list. Each part is optional and
 * defaults to null when it is missing from the JSON.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListTheme(
    @JvmField
    @Json(name = "sectionHeader")
    val sectionHeader: ListSectionHeaderTheme? = null,
    @JvmField
    @Json(name = "cell")
    val cell: ListCellTheme? = null,
    @JvmField
    @Json(name = "separator")
    val separator: ListSeparatorTheme? = null
)
