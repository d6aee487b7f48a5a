/*
 * Holds theme settings parsed from JSON: many font sizes, font types and ColorConfig colors, a
 * checkout button border width and corner radius, and a shadow flag. It also holds one TabConfig
 * for each of the basket and wishlist keys, plus a message font. Moshi's code generator builds
 * this class's adapter, so each @Json name is the exact key read and written. Every property is
 * nullable and defaults to null, so a JSON object that omits any key, or is empty, still parses.
 * Code that reads these values has to treat null as "not set".
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasketWishlistThemeConfig(
    // Top-level
    @JvmField
    @Json(name = "brandColor") val brandColor: ColorConfig? = null,
    @JvmField
    @Json(name = "brandFontSize") val brandFontSize: Float? = null,
    @JvmField
    @Json(name = "brandFontType") val brandFontType: String? = null,
    @JvmField
    @Json(name = "buttonFontSize") val buttonFontSize: Float? = null,
    @JvmField
    @Json(name = "buttonFontType") val buttonFontType: String? = null,
    @JvmField
    @Json(name = "buttonTextColor") val buttonTextColor: ColorConfig? = null,
    @JvmField
    @Json(name = "buttonUnderlineColor") val buttonUnderlineColor: ColorConfig? = null,
    @JvmField
    @Json(name = "checkoutButtonBorderColor") val checkoutButtonBorderColor: ColorConfig? = null,
    @JvmField
    @Json(name = "checkoutButtonBorderWidth") val checkoutButtonBorderWidth: Int? = null,
    @JvmField
    @Json(name = "checkoutButtonColor") val checkoutButtonColor: ColorConfig? = null,
    @JvmField
    @Json(name = "checkoutButtonCornerRadius") val checkoutButtonCornerRadius: Int? = null,
    @JvmField
    @Json(name = "checkoutButtonFontColor") val checkoutButtonFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "checkoutButtonFontSize") val checkoutButtonFontSize: Float? = null,
    @JvmField
    @Json(name = "checkoutButtonFontType") val checkoutButtonFontType: String? = null,
    @JvmField
    @Json(name = "displayShadowOnCells") val displayShadowOnCells: Boolean? = null,
    @JvmField
    @Json(name = "percentageFontColor") val percentageFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "percentageFontSize") val percentageFontSize: Float? = null,
    @JvmField
    @Json(name = "percentageFontType") val percentageFontType: String? = null,
    @JvmField
    @Json(name = "priceColor") val priceColor: ColorConfig? = null,
    @JvmField
    @Json(name = "priceFontSize") val priceFontSize: Float? = null,
    @JvmField
    @Json(name = "priceFontType") val priceFontType: String? = null,
    @JvmField
    @Json(name = "productTitleColor") val productTitleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "productTitleFontSize") val productTitleFontSize: Float? = null,
    @JvmField
    @Json(name = "productTitleFontType") val productTitleFontType: String? = null,
    @JvmField
    @Json(name = "quantityButtonFontColor") val quantityButtonFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "quantityButtonFontSize") val quantityButtonFontSize: Float? = null,
    @JvmField
    @Json(name = "quantityButtonFontType") val quantityButtonFontType: String? = null,
    @JvmField
    @Json(name = "quantityTextFontColor") val quantityTextFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "quantityTextFontSize") val quantityTextFontSize: Float? = null,
    @JvmField
    @Json(name = "quantityTextFontType") val quantityTextFontType: String? = null,
    @JvmField
    @Json(name = "saleColor") val saleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "saleFontSize") val saleFontSize: Float? = null,
    @JvmField
    @Json(name = "saleFontType") val saleFontType: String? = null,
    @JvmField
    @Json(name = "salePriceFontColor") val salePriceFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "salePriceFontSize") val salePriceFontSize: Float? = null,
    @JvmField
    @Json(name = "salePriceFontType") val salePriceFontType: String? = null,
    @JvmField
    @Json(name = "onSalePriceFontColor") val onSalePriceFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "onSalePriceFontSize") val onSalePriceFontSize: Float? = null,
    @JvmField
    @Json(name = "onSalePriceFontType") val onSalePriceFontType: String? = null,
    @JvmField
    @Json(name = "originalPriceFontColor") val originalPriceFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "originalPriceFontSize") val originalPriceFontSize: Float? = null,
    @JvmField
    @Json(name = "originalPriceFontType") val originalPriceFontType: String? = null,
    @JvmField
    @Json(name = "selectedButtonTextColor") val selectedButtonTextColor: ColorConfig? = null,
    @JvmField
    @Json(name = "selectedButtonFontSize") val selectedButtonFontSize: Float? = null,
    @JvmField
    @Json(name = "selectedButtonFontType") val selectedButtonFontType: String? = null,
    @JvmField
    @Json(name = "selectedButtonUnderlineColor") val selectedButtonUnderlineColor: ColorConfig? = null,
    @JvmField
    @Json(name = "titleColor") val titleColor: ColorConfig? = null,
    @JvmField
    @Json(name = "titleFontSize") val titleFontSize: Float? = null,
    @JvmField
    @Json(name = "titleFontType") val titleFontType: String? = null,
    @JvmField
    @Json(name = "totalFontColor") val totalFontColor: ColorConfig? = null,
    @JvmField
    @Json(name = "totalFontSize") val totalFontSize: Float? = null,
    @JvmField
    @Json(name = "totalFontType") val totalFontType: String? = null,

    // Nested tabs
    @JvmField
    @Json(name = "basket") val basketConfig: TabConfig? = null,
    @JvmField
    @Json(name = "wishlist") val wishlistConfig: TabConfig? = null,

    // The basket message's font
    @JvmField
    @Json(name = "messageFont") val messageFont: String? = null
)
