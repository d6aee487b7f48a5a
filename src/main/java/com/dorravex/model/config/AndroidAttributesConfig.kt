package com.dorravex.model.config

import com.squareup.moshi.Json

data class AndroidAttributesConfig(
    @Json(name = "hideSingleVariationOption") val hideSingleVariationOption: Boolean = true,
    @Json(name = "allowSelectingOutOfStock") val allowSelectingOutOfStock: Boolean = false,
    @Json(name = "preselectedVariationValue") val preselectedVariationValue: String = "",
)
