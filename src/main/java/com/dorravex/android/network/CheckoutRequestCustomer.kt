package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only phoneNumber has a default, so JSON may omit it and it becomes an empty string. Every other
 * field is required.
 */
@JsonClass(generateAdapter = true)
data class CheckoutRequestCustomer(
    @Json(name = "shippingAddress")
    val shippingAddress: CheckoutRequestAddress,
    @Json(name = "billingAddress")
    val billingAddress: CheckoutRequestAddress,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String = ""
)
