/*
 * Carries optional styling for a checkout screen, read from JSON members whose names match the
 * property names. The properties come in groups for the cta button, placeholders, section
 * summaries, section titles, the switch, text fields, the total, the total price and yourBasket,
 * and most groups have a color, a font size and a font type. Every property is nullable and
 * defaults to null, so a theme that sets only a few styles still loads, and readers must supply
 * their own value for each null.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutThemeConfig(
    @JvmField
    @Json(name = "alwaysDisplayHeadersOnTextFields") val alwaysDisplayHeadersOnTextFields: Boolean? = null,
    @JvmField
    @Json(name = "ctaBackgroundColor") val ctaBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "ctaButtonBorderColor") val ctaButtonBorderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "ctaButtonBorderWidth") val ctaButtonBorderWidth: Float? = null,
    @JvmField
    @Json(name = "ctaButtonCornerRadius") val ctaButtonCornerRadius: Float? = null,
    @JvmField
    @Json(name = "ctaFontColor") val ctaFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "ctaFontSize") val ctaFontSize: Float? = null,
    @JvmField
    @Json(name = "ctaFontType") val ctaFontType: String? = null,
    @JvmField
    @Json(name = "placeholderFontColor") val placeholderFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "placeholderFontSize") val placeholderFontSize: Float? = null,
    @JvmField
    @Json(name = "placeholderFontType") val placeholderFontType: String? = null,
    @JvmField
    @Json(name = "sectionSummaryFontColor") val sectionSummaryFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "sectionSummaryFontSize") val sectionSummaryFontSize: Float? = null,
    @JvmField
    @Json(name = "sectionSummaryFontType") val sectionSummaryFontType: String? = null,
    @JvmField
    @Json(name = "sectionTitleFontColor") val sectionTitleFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "sectionTitleFontSize") val sectionTitleFontSize: Float? = null,
    @JvmField
    @Json(name = "sectionTitleFontType") val sectionTitleFontType: String? = null,
    @JvmField
    @Json(name = "switchColor") val switchColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldBackgroundColor") val textFieldBackgroundColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldBorderColor") val textFieldBorderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldBorderRadius") val textFieldBorderRadius: Float? = null,
    @JvmField
    @Json(name = "textFieldBorderWidth") val textFieldBorderWidth: Float? = null,
    @JvmField
    @Json(name = "textFieldFontColor") val textFieldFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "textFieldFontSize") val textFieldFontSize: Float? = null,
    @JvmField
    @Json(name = "textFieldFontType") val textFieldFontType: String? = null,
    @JvmField
    @Json(name = "textFieldSpacing") val textFieldSpacing: Float? = null,
    @JvmField
    @Json(name = "totalFontColor") val totalFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "totalFontSize") val totalFontSize: Float? = null,
    @JvmField
    @Json(name = "totalFontType") val totalFontType: String? = null,
    @JvmField
    @Json(name = "totalPriceFontColor") val totalPriceFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "totalPriceFontSize") val totalPriceFontSize: Float? = null,
    @JvmField
    @Json(name = "totalPriceFontType") val totalPriceFontType: String? = null,
    @JvmField
    @Json(name = "yourBasketFontColor") val yourBasketFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "yourBasketFontSize") val yourBasketFontSize: Float? = null,
    @JvmField
    @Json(name = "yourBasketFontType") val yourBasketFontType: String? = null
)
