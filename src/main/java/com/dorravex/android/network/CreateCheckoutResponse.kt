/*
 * Holds the result of creating a checkout: an optional Checkout and a list of user errors that
 * defaults to empty.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCheckoutResponse(
    @JvmField
    @Json(name = "success")
    val success: Checkout? = null,
    @JvmField
    @Json(name = "userErrors")
    val userErrors: List<CheckoutUserError> = emptyList()
)
