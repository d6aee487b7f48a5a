package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutThemeConfig(
    @Json(name = "alwaysDisplayHeadersOnTextFields") val alwaysDisplayHeadersOnTextFields: Boolean? = null,
    @Json(name = "ctaBackgroundColor") val ctaBackgroundColor: ColorConfig? = null,
    @Json(name = "ctaButtonBorderColor") val ctaButtonBorderColor: ColorConfig? = null,
    @Json(name = "ctaButtonBorderWidth") val ctaButtonBorderWidth: Float? = null,
    @Json(name = "ctaButtonCornerRadius") val ctaButtonCornerRadius: Float? = null,
    @Json(name = "ctaFontColor") val ctaFontColor: ColorConfig? = null,
    @Json(name = "ctaFontSize") val ctaFontSize: Float? = null,
    @Json(name = "ctaFontType") val ctaFontType: String? = null,
    @Json(name = "placeholderFontColor") val placeholderFontColor: ColorConfig? = null,
    @Json(name = "placeholderFontSize") val placeholderFontSize: Float? = null,
    @Json(name = "placeholderFontType") val placeholderFontType: String? = null,
    @Json(name = "sectionSummaryFontColor") val sectionSummaryFontColor: ColorConfig? = null,
    @Json(name = "sectionSummaryFontSize") val sectionSummaryFontSize: Float? = null,
    @Json(name = "sectionSummaryFontType") val sectionSummaryFontType: String? = null,
    @Json(name = "sectionTitleFontColor") val sectionTitleFontColor: ColorConfig? = null,
    @Json(name = "sectionTitleFontSize") val sectionTitleFontSize: Float? = null,
    @Json(name = "sectionTitleFontType") val sectionTitleFontType: String? = null,
    @Json(name = "switchColor") val switchColor: ColorConfig? = null,
    @Json(name = "textFieldBackgroundColor") val textFieldBackgroundColor: ColorConfig? = null,
    @Json(name = "textFieldBorderColor") val textFieldBorderColor: ColorConfig? = null,
    @Json(name = "textFieldBorderRadius") val textFieldBorderRadius: Float? = null,
    @Json(name = "textFieldBorderWidth") val textFieldBorderWidth: Float? = null,
    @Json(name = "textFieldFontColor") val textFieldFontColor: ColorConfig? = null,
    @Json(name = "textFieldFontSize") val textFieldFontSize: Float? = null,
    @Json(name = "textFieldFontType") val textFieldFontType: String? = null,
    @Json(name = "textFieldSpacing") val textFieldSpacing: Float? = null,
    @Json(name = "totalFontColor") val totalFontColor: ColorConfig? = null,
    @Json(name = "totalFontSize") val totalFontSize: Float? = null,
    @Json(name = "totalFontType") val totalFontType: String? = null,
    @Json(name = "totalPriceFontColor") val totalPriceFontColor: ColorConfig? = null,
    @Json(name = "totalPriceFontSize") val totalPriceFontSize: Float? = null,
    @Json(name = "totalPriceFontType") val totalPriceFontType: String? = null,
    @Json(name = "yourBasketFontColor") val yourBasketFontColor: ColorConfig? = null,
    @Json(name = "yourBasketFontSize") val yourBasketFontSize: Float? = null,
    @Json(name = "yourBasketFontType") val yourBasketFontType: String? = null
)
