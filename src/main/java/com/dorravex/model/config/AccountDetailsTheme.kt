/*
 * Seven optional theme values (six LabelTheme styles and one TextFieldTheme) that
 * AccountDetailsThemeJsonAdapter reads from and writes to JSON.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.TextFieldTheme

/**
 * Every property defaults to null, so a JSON object that lacks any key still builds. The property
 * textFieldTheme takes its value from the JSON key textField.
 */
@JsonClass(generateAdapter = true)
data class AccountDetailsTheme(
    @JvmField
    @Json(name = "title")
    val title: LabelTheme? = null,
    @JvmField
    @Json(name = "sectionTitle")
    val sectionTitle: LabelTheme? = null,
    @JvmField
    @Json(name = "message")
    val message: LabelTheme? = null,
    @JvmField
    @Json(name = "textField")
    val textFieldTheme: TextFieldTheme? = null,
    @JvmField
    @Json(name = "resetPassword")
    val resetPassword: LabelTheme? = null,
    @JvmField
    @Json(name = "textFieldLabel")
    val textFieldLabel: LabelTheme? = null,
    @JvmField
    @Json(name = "save")
    val save: LabelTheme? = null,
)
