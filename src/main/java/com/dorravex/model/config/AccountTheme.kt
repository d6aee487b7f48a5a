/*
 * Five optional theme parts: a NavigationBarTheme, two LabelTheme styles, a ListTheme and a nested
 * AccountThemeFooter. Each is nullable and defaults to null.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.ListTheme
import com.dorravex.model.config.theme.brands.NavigationBarTheme

/**
 * AccountThemeJsonAdapter reads and writes this class, and it passes footer on to the adapter that
 * Moshi supplies for AccountThemeFooter.
 */
@JsonClass(generateAdapter = true)
data class AccountTheme(
    @JvmField
    @Json(name = "navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @JvmField
    @Json(name = "title")
    val title: LabelTheme? = null,
    @JvmField
    @Json(name = "list")
    val list: ListTheme? = null,
    @JvmField
    @Json(name = "logout")
    val logout: LabelTheme? = null,
    @JvmField
    @Json(name = "footer")
    val footer: AccountThemeFooter? = null,
)
