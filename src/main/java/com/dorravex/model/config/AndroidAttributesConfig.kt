/*
 * Carries variation-selection flags and a preselected value, defaulting to hiding a single option
 * and disallowing out-of-stock selection; three getters return the same values under other names.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json

data class AndroidAttributesConfig(
    @JvmField
    @Json(name = "hideSingleVariationOption") val hideSingleVariationOption: Boolean = true,
    @JvmField
    @Json(name = "allowSelectingOutOfStock") val allowSelectingOutOfStock: Boolean = false,
    @JvmField
    @Json(name = "preselectedVariationValue") val preselectedVariationValue: String = "",
) {
    // The getters that the Java module views call.
    fun getHideSingleVariation(): Boolean = hideSingleVariationOption

    fun getAllowOutOfStockSelection(): Boolean = allowSelectingOutOfStock

    fun getPreselectedVariationValue(): String = preselectedVariationValue
}
