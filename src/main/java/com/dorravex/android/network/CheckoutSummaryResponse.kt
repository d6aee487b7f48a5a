/*
 * Holds the result of a checkout summary call: an optional summary and a list of user errors that
 * is empty when absent.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutSummaryResponse(
    @JvmField
    @Json(name = "success")
    val success: CheckoutSummary? = null,
    @JvmField
    @Json(name = "userErrors")
    val userErrors: List<CheckoutUserError> = emptyList()
)
