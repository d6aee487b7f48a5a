/*
 * Carries the customer block of a checkout request: two addresses, names, email and a phone
 * number. Moshi codegen builds its adapter, and a JSON object without phoneNumber yields an empty
 * string instead of failing.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutRequestCustomer(
    @JvmField
    @Json(name = "shippingAddress")
    val shippingAddress: CheckoutRequestAddress,
    @JvmField
    @Json(name = "billingAddress")
    val billingAddress: CheckoutRequestAddress,
    @JvmField
    @Json(name = "firstName")
    val firstName: String,
    @JvmField
    @Json(name = "lastName")
    val lastName: String,
    @JvmField
    @Json(name = "email")
    val email: String,
    @JvmField
    @Json(name = "phoneNumber")
    val phoneNumber: String = ""
)
