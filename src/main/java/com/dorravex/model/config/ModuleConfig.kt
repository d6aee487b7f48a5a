package com.dorravex.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a module configuration.
 */
@JsonClass(generateAdapter = true)
data class ModuleConfig(
    @Json(name = "moduleType")
    val moduleType: String = "",
    @Json(name = "height")
    val height: Int? = null,
    @Json(name = "heightMultiplier")
    val heightMultiplier: Double? = null,
    @Json(name = "visibilityCondition")
    val visibilityCondition: String? = null,
    @Json(name = "requiresProductsInCategoryId")
    val requiresProductsInCategoryId: String? = null,
    @Json(name = "attributes")
    val attributes: AttributesConfig,
    @Json(name = "pageType")
    val pageType: List<String>? = null,
)
