package com.dorravex.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any subset may be absent. Enabled and disabled hold this same
 * type and nest as deep as the JSON does.
 */
@JsonClass(generateAdapter = true)
data class TextFieldTheme(
    @Json(name = "enabled") val enabled: TextFieldTheme? = null,
    @Json(name = "disabled") val disabled: TextFieldTheme? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "textStyle") val textStyle: TextStyle? = null,
    @Json(name = "padding") val padding: VennPadding? = null,
    @Json(name = "borderStyle") val borderStyle: BorderStyle? = null,
    @Json(name = "errorColor") val errorColor: String? = null,
    @Json(name = "errorTextStyle") val errorTextStyle: TextStyle? = null
)
