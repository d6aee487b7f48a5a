package com.dorravex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    val amount: String? = null,
    val currencyCode: String? = null
)
