/*
 * Holds one module's settings for JSON; attributes has no default and must be given, while every
 * other property defaults to empty or null.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a module configuration.
 */
@JsonClass(generateAdapter = true)
data class ModuleConfig(
    @JvmField
    @Json(name = "moduleType")
    val moduleType: String = "",
    @JvmField
    @Json(name = "height")
    val height: Int? = null,
    @JvmField
    @Json(name = "heightMultiplier")
    val heightMultiplier: Double? = null,
    @JvmField
    @Json(name = "visibilityCondition")
    val visibilityCondition: String? = null,
    @JvmField
    @Json(name = "requiresProductsInCategoryId")
    val requiresProductsInCategoryId: String? = null,
    @JvmField
    @Json(name = "attributes")
    val attributes: AttributesConfig,
    @JvmField
    @Json(name = "pageType")
    val pageType: List<String>? = null,
) {
    // The getters that the Java module views call besides the fields.
    fun getAttributes(): AttributesConfig = attributes

    fun getHeight(): Int? = height

    /**
     * Returns the same value as the heightMultiplier field.
     */
    fun getHeightMultiplier(): Double? = heightMultiplier
}
