/*
 * Describes the styling of a text field with optional values that are null by default. enabled and
 * disabled hold further TextFieldTheme values, so the structure can nest to any depth.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation pairs this class with TextFieldThemeJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TextFieldTheme(
    @JvmField
    @Json(name = "enabled") val enabled: TextFieldTheme? = null,
    @JvmField
    @Json(name = "disabled") val disabled: TextFieldTheme? = null,
    @JvmField
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @JvmField
    @Json(name = "textStyle") val textStyle: TextStyle? = null,
    @JvmField
    @Json(name = "padding") val padding: VennPadding? = null,
    @JvmField
    @Json(name = "borderStyle") val borderStyle: BorderStyle? = null,
    @JvmField
    @Json(name = "errorColor") val errorColor: String? = null,
    @JvmField
    @Json(name = "errorTextStyle") val errorTextStyle: TextStyle? = null
)
