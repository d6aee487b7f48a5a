/*
 * Holds a price amount and currency code as strings, both defaulting to null.
 */
package com.dorravex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @JvmField
    val amount: String? = null,
    @JvmField
    val currencyCode: String? = null
)
