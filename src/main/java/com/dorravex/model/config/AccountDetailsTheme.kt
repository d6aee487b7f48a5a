package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.TextFieldTheme

/**
 * Every field defaults to null, so absent keys leave it unset. The property textFieldTheme maps to
 * the JSON key "textField".
 */
@JsonClass(generateAdapter = true)
data class AccountDetailsTheme(
    @Json(name = "title")
    val title: LabelTheme? = null,
    @Json(name = "sectionTitle")
    val sectionTitle: LabelTheme? = null,
    @Json(name = "message")
    val message: LabelTheme? = null,
    @Json(name = "textField")
    val textFieldTheme: TextFieldTheme? = null,
    @Json(name = "resetPassword")
    val resetPassword: LabelTheme? = null,
    @Json(name = "textFieldLabel")
    val textFieldLabel: LabelTheme? = null,
    @Json(name = "save")
    val save: LabelTheme? = null,
)
