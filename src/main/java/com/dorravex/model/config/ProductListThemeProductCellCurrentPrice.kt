/*
 * Holds two optional LabelTheme values read from the keys discounted and notDiscounted; either one
 * is null when its key is absent.
 */
package com.dorravex.model.config

import com.dorravex.model.config.theme.brands.LabelTheme
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListThemeProductCellCurrentPrice(
	@JvmField
	@Json(name = "discounted") val discounted: LabelTheme? = null,
	@JvmField
	@Json(name = "notDiscounted") val notDiscounted: LabelTheme? = null
)
