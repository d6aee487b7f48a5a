package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only userErrorType is required; both basket item ids are null when absent.
 */
@JsonClass(generateAdapter = true)
data class CheckoutUserError(
    @Json(name = "userErrorType")
    val userErrorType: String,
    @Json(name = "invalidBasketItemProductId")
    val invalidBasketItemProductId: String? = null,
    @Json(name = "invalidBasketItemVariationId")
    val invalidBasketItemVariationId: String? = null
)
