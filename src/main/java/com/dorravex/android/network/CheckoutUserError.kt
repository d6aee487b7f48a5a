/*
 * Describes one user error from a checkout call: a required error type and, optionally, the basket
 * product and variation it concerns.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutUserError(
    @JvmField
    @Json(name = "userErrorType")
    val userErrorType: String,
    @JvmField
    @Json(name = "invalidBasketItemProductId")
    val invalidBasketItemProductId: String? = null,
    @JvmField
    @Json(name = "invalidBasketItemVariationId")
    val invalidBasketItemVariationId: String? = null
) {
    // The names the Java checkout handlers read.
    @JvmField
    val code: String = userErrorType

    /**
     * Body properties are fixed at construction and are excluded from equals, hashCode and
     * toString.
     */
    @JvmField
    val productId: String? = invalidBasketItemProductId

    @JvmField
    val variationId: String? = invalidBasketItemVariationId
}
