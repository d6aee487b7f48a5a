/*
 * Holds optional styling values for two buttons, add-to-basket and buy-now, each read from the
 * JSON key of the same name. The two groups mirror each other with nine properties apiece: colours
 * as ColorConfig, sizes and widths as Int, capitalisation as Boolean and font names as String.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class rather than a data class, so it gets no value-based equals, hashCode or copy.
 * Every parameter defaults to null, so any absent key leaves its property null.
 */
@JsonClass(generateAdapter = true)
class ProductPageThemeConfig(
	@JvmField
	@Json(name = "addToBasketButtonBorderColor") val addToBasketButtonBorderColor: ColorConfig? = null,
	@JvmField
	@Json(name = "addToBasketButtonBorderWidth") val addToBasketButtonBorderWidth: Int? = null,
	@JvmField
	@Json(name = "addToBasketButtonCapitalized") val addToBasketButtonCapitalized: Boolean? = null,
	@JvmField
	@Json(name = "addToBasketButtonColor") val addToBasketButtonColor: ColorConfig? = null,
	@JvmField
	@Json(name = "addToBasketButtonCornerRadius") val addToBasketButtonCornerRadius: Int? = null,
	@JvmField
	@Json(name = "addToBasketButtonFontSize") val addToBasketButtonFontSize: Int? = null,
	@JvmField
	@Json(name = "addToBasketButtonFontType") val addToBasketButtonFontType: String? = null,
	@JvmField
	@Json(name = "addToBasketButtonTitleColor") val addToBasketButtonTitleColor: ColorConfig? = null,
	@JvmField
	@Json(name = "addToBasketButtonButtonFontType") val addToBasketButtonButtonFontType: String? = null,
	@JvmField
	@Json(name = "buyNowButtonBorderColor") val buyNowButtonBorderColor: ColorConfig? = null,
	@JvmField
	@Json(name = "buyNowButtonBorderWidth") val buyNowButtonBorderWidth: Int? = null,
	@JvmField
	@Json(name = "buyNowButtonCapitalized") val buyNowButtonCapitalized: Boolean? = null,
	@JvmField
	@Json(name = "buyNowButtonColor") val buyNowButtonColor: ColorConfig? = null,
	@JvmField
	@Json(name = "buyNowButtonCornerRadius") val buyNowButtonCornerRadius: Int? = null,
	@JvmField
	@Json(name = "buyNowButtonFontSize") val buyNowButtonFontSize: Int? = null,
	@JvmField
	@Json(name = "buyNowButtonFontType") val buyNowButtonFontType: String? = null,
	@JvmField
	@Json(name = "buyNowButtonTitleColor") val buyNowButtonTitleColor: ColorConfig? = null,
	@JvmField
	@Json(name = "buyNowButtonButtonFontType") val buyNowButtonButtonFontType: String? = null
)
