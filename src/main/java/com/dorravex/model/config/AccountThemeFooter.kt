/*
 * Four optional footer values: two plain strings and two LabelTheme styles.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme

/**
 * The strings are stored exactly as given in JSON. Nothing here checks their format, and missing
 * keys leave null.
 */
@JsonClass(generateAdapter = true)
data class AccountThemeFooter(
    @JvmField
    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,
    @JvmField
    @Json(name = "socialIconsTint")
    val socialIconsTint: String? = null,
    @JvmField
    @Json(name = "versionNumber")
    val versionNumber: LabelTheme? = null,
    @JvmField
    @Json(name = "trademarkText")
    val trademarkText: LabelTheme? = null,
)
