package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class, not a data class, so it has no generated equals, hashCode or copy, and two
 * instances with equal fields compare unequal. Each FontType and ButtonFontType pair are separate
 * keys; each reads only its own JSON name.
 */
@JsonClass(generateAdapter = true)
class ProductPageThemeConfig(
	@Json(name = "addToBasketButtonBorderColor") val addToBasketButtonBorderColor: ColorConfig? = null,
	@Json(name = "addToBasketButtonBorderWidth") val addToBasketButtonBorderWidth: Int? = null,
	@Json(name = "addToBasketButtonCapitalized") val addToBasketButtonCapitalized: Boolean? = null,
	@Json(name = "addToBasketButtonColor") val addToBasketButtonColor: ColorConfig? = null,
	@Json(name = "addToBasketButtonCornerRadius") val addToBasketButtonCornerRadius: Int? = null,
	@Json(name = "addToBasketButtonFontSize") val addToBasketButtonFontSize: Int? = null,
	@Json(name = "addToBasketButtonFontType") val addToBasketButtonFontType: String? = null,
	@Json(name = "addToBasketButtonTitleColor") val addToBasketButtonTitleColor: ColorConfig? = null,
	@Json(name = "addToBasketButtonButtonFontType") val addToBasketButtonButtonFontType: String? = null,
	@Json(name = "buyNowButtonBorderColor") val buyNowButtonBorderColor: ColorConfig? = null,
	@Json(name = "buyNowButtonBorderWidth") val buyNowButtonBorderWidth: Int? = null,
	@Json(name = "buyNowButtonCapitalized") val buyNowButtonCapitalized: Boolean? = null,
	@Json(name = "buyNowButtonColor") val buyNowButtonColor: ColorConfig? = null,
	@Json(name = "buyNowButtonCornerRadius") val buyNowButtonCornerRadius: Int? = null,
	@Json(name = "buyNowButtonFontSize") val buyNowButtonFontSize: Int? = null,
	@Json(name = "buyNowButtonFontType") val buyNowButtonFontType: String? = null,
	@Json(name = "buyNowButtonTitleColor") val buyNowButtonTitleColor: ColorConfig? = null,
	@Json(name = "buyNowButtonButtonFontType") val buyNowButtonButtonFontType: String? = null
)
